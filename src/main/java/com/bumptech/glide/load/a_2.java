package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import pool.ArrayPool;
import util.ByteBufferUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * A class for parsing information from image header parsers.
 */
public final class a_2 {

  /**
   * Uses the given parsers and given stream to retrieve the orientation, returning -1
   * if no orientation can be obtained.
   *
   * @param parsers     The list of {@link ImageHeaderParser}s.
   * @param is          An {@link InputStream} to read the orientation from.
   * @param byteArrayPool  A byte array pool passed to the parsers and to the buffered stream.
   */
  public static int a(
      List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
    // A null stream yields -1 without consulting any parser.
    if (is == null) {
      return -1;
    }

    // Every parser attempt relies on mark and reset. A stream without mark support is wrapped, so
    // later reads go through the wrapper.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Mark the current position so the stream can be reset after each parser attempt.
    final int MARK_POSITION = 5 * 1024 * 1024;
    // 5 * 1024 * 1024 = 5,242,880 bytes. A parser that reads past this limit may make reset fail
    // with an IOException.
    is.mark(MARK_POSITION);

    final int size = parsers.size();
    // -1 means the orientation is unknown.
    int result = -1;
    for (int i = 0; i < size; i++) {
      ImageHeaderParser type = parsers.get(i);
      try {
        result = type.getOrientation(is, byteArrayPool);
      } finally {
        // Runs even when a parser throws, so each parser starts at the marked position; the
        // exception still propagates.
        is.reset();
      }
      // The first result other than -1 wins, so list order sets priority. An empty list gives -1.
      if (result != -1) {
        break;
      }
    }
    return result;
  }

  /**
   * Uses the given parsers and given stream to obtain the type of the image, throwing any IOEs it
   * encounters.
   *
   * @param parsers The list of parsers to use.
   * @param is      An {@link InputStream} to read the image type from.
   * @param byteArrayPool  A byte array pool passed to the buffered stream.
   */
  public static ImageHeaderParser.ImageType b(
      List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Mark the current position so the stream can be reset after each parser attempt.
    final int MARK_POSITION = 5 * 1024 * 1024;
    is.mark(MARK_POSITION);

    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        ImageHeaderParser.ImageType type = parser.getType(is);
        // The first type other than UNKNOWN wins; an empty list or all-UNKNOWN results give
        // UNKNOWN.
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        is.reset();
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * A buffer needs no mark: it is rewound after each parser, including one that throws. A null
   * buffer gives UNKNOWN.
   */
  public static ImageHeaderParser.ImageType c(
      List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        ImageHeaderParser.ImageType type = parser.getType(buffer);
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        // Without this the next parser would start wherever the previous one left the buffer
        // position.
        ByteBufferUtils.rewind(buffer);
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
