package cache.io;

import androidx.fragment.app.DefaultByteCodec;

import buffer.DataSink;

import codec.ByteCodec;

import com.alsabex.cache.exceptions.GeneralCacheException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class CacheEntry implements CacheWriter {

    public ByteCodec codec;

    public byte[] payload;

    public long createdAt;
    public long maxAge;

    public long lastModified;
    public long expiresAt;

    public CacheEntry(ByteCodec codec) {
        this.codec = codec;
        // The default lifetime is one hour, which is 3,600,000 ms.
        maxAge = TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS);
    }

    public CacheEntry() {
        codec = new DefaultByteCodec();
        maxAge = TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS);
    }

    @Override
    public void write(DataSink sink) throws GeneralCacheException {
        try {
            sink.writeByte(-16383);
            sink.writeByte(1);
            sink.writeDecimalLong(createdAt);
            sink.writeDecimalLong(maxAge);
            sink.writeDecimalLong(lastModified);
            sink.writeDecimalLong(expiresAt);
            // A null payload is written as an empty array without calling the codec.
            sink.writeByteArray(payload == null ? new byte[0] : codec.encode(payload));
        } catch (IOException e) {
            throw new GeneralCacheException("unable to write cache data");
        }
    }

}
