/*
 * Adapts any Appendable to the Writer API so it can be passed where a Writer is expected. Every
 * write and append first calls checkNotClosed, which throws IOException after close, and then
 * forwards to target. flush and close reach target only when it implements Flushable or Closeable.
 */
package com.fenvelia.brewsurvey.sdk.utils;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

public class AppendableWriter extends Writer {
    public final Appendable target;
    /**
     * Set only by close and never cleared, so the writer cannot be reopened.
     */
    public boolean closed;

    public AppendableWriter(Appendable target) {
        this.target = Preconditions.checkNotNull(target);
    }

    @Override
    public void write(int c) throws IOException {
        checkNotClosed();
        this.target.append((char) c);
    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
        checkNotClosed();
        this.target.append(new String(cbuf, off, len));
    }


    @Override
    public void flush() throws IOException {
        checkNotClosed();
        if (this.target instanceof Flushable) {
            ((Flushable) this.target).flush();
        }
    }

    @Override
    public void close() throws IOException {
        // The flag is set before target is closed, so later writes are refused even if that close
        // throws.
        this.closed = true;
        if (this.target instanceof Closeable) {
            ((Closeable) this.target).close();
        }
    }

    public final void checkNotClosed() throws IOException {
        if (this.closed) {
            throw new IOException("Cannot write to a closed writer.");
        }
    }

    @Override
    public Writer append(CharSequence csq) throws IOException {
        checkNotClosed();
        this.target.append(csq);
        return this;
    }


    @Override
    public void write(String str) throws IOException {
        checkNotClosed();
        this.target.append(str);
    }

    @Override
    public Writer append(CharSequence csq, int start, int end) throws IOException {
        checkNotClosed();
        this.target.append(csq, start, end);
        return this;
    }


    @Override
    public void write(String str, int off, int len) throws IOException {
        checkNotClosed();
        // Writer takes an offset and a length but Appendable takes a start and an end, so end is
        // off + len; off 2 and len 3 append chars 2 to 4.
        this.target.append(str, off, len + off);
    }

    @Override
    public Writer append(char c) throws IOException {
        checkNotClosed();

        this.target.append(c);
        return this;
    }
}
