package table;

import common.SharedCodec;

import java.nio.ByteBuffer;

public class TableReader {
    public int position;
    public ByteBuffer buffer;
    public int vtable;
    public int vtableLength;

    public TableReader() {
        // Lazily create the shared instance on first use
        if (SharedCodec.instance == null) {
            SharedCodec.instance = new SharedCodec();
        }
    }

    public int getField(int pos) {
        return pos < this.vtableLength ? this.buffer.getShort(this.vtable + pos) : 0;
    }

    public void init(int position, ByteBuffer buffer) {
        this.buffer = buffer;
        if (buffer != null) {
            this.position = position;
            // The vtable is found by subtracting the stored offset from the table position
            int i = position - buffer.getInt(position);
            this.vtable = i;
            this.vtableLength = this.buffer.getShort(i);
            return;
        }
        this.position = 0;
        this.vtable = 0;
        this.vtableLength = 0;
    }
}
