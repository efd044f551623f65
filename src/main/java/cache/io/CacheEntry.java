/*
 * Holds one cache record, made of payload bytes, a ByteCodec and timestamps, and writes it to an
 * okio sink as a fixed header followed by the encoded payload. The codec is PlainCodec unless
 * another is supplied. Both constructors set maxAge to one hour.
 */
package cache.io;

import codec.ByteCodec;
import codec.PlainCodec;

import com.alsabex.cache.core.DataMode;

import com.alsabex.cache.exceptions.GeneralCacheException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.BufferedSink;

public class CacheEntry implements CacheWriter {

    public ByteCodec codec;

    public byte[] payload;
    public int length;
    public long mode = DataMode.Plain.keyHash();

    public long createdAt;
    public long maxAge;

    public long lastModified;
    public long expiresAt;

    public CacheEntry(ByteCodec codec) {
        this.codec = codec;
        // One hour expressed in milliseconds: 3600000.
        maxAge = TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS);
    }

    public CacheEntry() {
        codec = new PlainCodec();
        maxAge = TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS);
    }

    @Override
    public void write(BufferedSink sink) throws GeneralCacheException {
        try {
            // The layout is the one CacheReader reads: magic, version, three timestamps, length,
            // payload.
            sink.writeShort(-16383);
            sink.writeShort(1);
            sink.writeLong(createdAt);
            sink.writeLong(maxAge);
            sink.writeLong(lastModified);
            // A null payload writes length 0 with no bytes and skips the codec. Otherwise the
            // written length is the size of the encoded bytes, not the raw payload size.
            byte[] data = payload == null ? new byte[0] : codec.encode(payload);
            sink.writeLong(data.length);
            sink.write(data);
        } catch (IOException e) {
            // The IOException is dropped from the new exception, and any fields written before the
            // failure are already in the sink.
            throw new GeneralCacheException("unable to write cache data");
        }
    }

}
