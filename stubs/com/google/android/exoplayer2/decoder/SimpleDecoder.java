// Stand-in for the media engine's SimpleDecoder (com.google.android.exoplayer2.decoder.SimpleDecoder): fixed pools of input
// and output buffers and a decode thread that hands queued inputs to decode(). An end-of-stream input gives an
// end-of-stream output.
package com.google.android.exoplayer2.decoder;

import java.util.ArrayDeque;

public abstract class SimpleDecoder<I extends DecoderInputBuffer, O extends OutputBuffer, E extends Exception> {

    private final Object lock = new Object();
    private final ArrayDeque<I> availableInputs = new ArrayDeque<>();
    private final ArrayDeque<O> availableOutputs = new ArrayDeque<>();
    private final ArrayDeque<I> queuedInputs = new ArrayDeque<>();
    private final ArrayDeque<O> queuedOutputs = new ArrayDeque<>();
    private final Thread decodeThread;

    private I dequeuedInput;
    private E error;
    private boolean released;

    protected SimpleDecoder(I[] inputBuffers, O[] outputBuffers) {
        for (int i = 0; i < inputBuffers.length; i++) {
            inputBuffers[i] = createInputBuffer();
            availableInputs.add(inputBuffers[i]);
        }
        for (int i = 0; i < outputBuffers.length; i++) {
            outputBuffers[i] = createOutputBuffer();
            availableOutputs.add(outputBuffers[i]);
        }
        decodeThread = new Thread("SimpleDecoder") {
            @Override
            public void run() {
                try {
                    while (decode()) {
                        // Decodes until released.
                    }
                } catch (InterruptedException e) {
                    // Released.
                }
            }
        };
        decodeThread.setDaemon(true);
        decodeThread.start();
    }

    /** Creates an input buffer for the pool. */
    protected abstract I createInputBuffer();

    /** Creates an output buffer for the pool. */
    protected abstract O createOutputBuffer();

    protected abstract E createUnexpectedDecodeException(Throwable error);

    /** Decodes inputBuffer into outputBuffer; returns an error, or null on success. */
    protected abstract E decode(I inputBuffer, O outputBuffer, boolean reset);

    /** A free input buffer, or null when none is free. */
    public final I dequeueInputBuffer() throws E {
        synchronized (lock) {
            throwDecodeError();
            if (dequeuedInput != null || availableInputs.isEmpty()) {
                return null;
            }
            dequeuedInput = availableInputs.poll();
            return dequeuedInput;
        }
    }

    /** Queues the buffer last dequeued for decoding. */
    public final void queueInputBuffer(I inputBuffer) throws E {
        synchronized (lock) {
            throwDecodeError();
            if (inputBuffer != dequeuedInput) {
                throw new IllegalArgumentException("Not the dequeued input buffer");
            }
            queuedInputs.add(inputBuffer);
            dequeuedInput = null;
            lock.notifyAll();
        }
    }

    /** The next decoded output, or null when none is ready. */
    public final O dequeueOutputBuffer() throws E {
        synchronized (lock) {
            throwDecodeError();
            return queuedOutputs.poll();
        }
    }

    /** Returns an output buffer to the pool. */
    protected void releaseOutputBuffer(O outputBuffer) {
        synchronized (lock) {
            outputBuffer.clear();
            availableOutputs.add(outputBuffer);
            lock.notifyAll();
        }
    }

    /** Stops the decode thread. */
    public void release() {
        synchronized (lock) {
            released = true;
            lock.notifyAll();
        }
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void throwDecodeError() throws E {
        if (error != null) {
            throw error;
        }
    }

    private boolean decode() throws InterruptedException {
        I input;
        O output;
        synchronized (lock) {
            while (!released && (queuedInputs.isEmpty() || availableOutputs.isEmpty() || error != null)) {
                lock.wait();
            }
            if (released) {
                return false;
            }
            input = queuedInputs.poll();
            output = availableOutputs.poll();
        }

        E decodeError = null;
        if (input.isEndOfStream()) {
            output.addFlag(Buffer.FLAG_END_OF_STREAM);
        } else {
            output.timeUs = input.timeUs;
            try {
                decodeError = decode(input, output, false);
            } catch (RuntimeException | OutOfMemoryError e) {
                decodeError = createUnexpectedDecodeException(e);
            }
        }

        synchronized (lock) {
            if (decodeError != null) {
                error = decodeError;
                availableOutputs.add(output);
            } else {
                queuedOutputs.add(output);
            }
            input.clear();
            availableInputs.add(input);
        }
        return true;
    }
}
