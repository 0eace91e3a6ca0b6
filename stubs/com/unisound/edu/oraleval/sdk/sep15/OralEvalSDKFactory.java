// Stand-in for the Unisound oral-evaluation SDK's engine and start config
// (com.unisound.edu.oraleval.sdk.sep15.OralEvalSDKFactory): start(context, config, listener) starts
// a session, StartConfig is the config (its setters keep the obfuscated names the project calls,
// whose real names are not shown by their use). The speech evaluator is not rebuilt. This stand-in records the microphone (16 kHz mono
// PCM), passes the audio on, and on stop grades the reference text by voice activity alone:
// each word gets the share of voiced audio in its part of the spoken span, integrity is the share
// of words heard, fluency the share of the span without pauses. Silence scores 0. The result is
// the JSON the app parses: {"score", "lines":[{"sample","fluency","integrity","pronunciation",
// "score","words":[{"text","score"}]}]}. The recording is kept as a WAV file in the app's cache
// folder and its file URI is handed on where the service hands the URL of the uploaded recording.
package com.unisound.edu.oraleval.sdk.sep15;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OralEvalSDKFactory implements IOralEvalSDK {

    private static final int SAMPLE_RATE = 16000;
    private static final int FRAME_MS = 20;
    private static final int FRAME_SAMPLES = SAMPLE_RATE * FRAME_MS / 1000;
    /** RMS of a 16-bit frame above which the frame counts as voice. */
    private static final double VOICE_RMS = 500;

    /** Start config. */
    public static class StartConfig {
        private String text;
        private String uid;
        private String serviceType;
        private boolean vadEnabled;
        private int vadFrontMs;
        private int vadBackMs;
        private float scoreAdjust = 1f;
        private boolean offline;
        private boolean volumeReport;
        private boolean enabled;

        /** text: the reference text to read. */
        public StartConfig(String text) {
            this.text = text;
        }

        /** The reference text. */
        public StartConfig b(String text) {
            this.text = text;
            return this;
        }

        /** The user id. */
        public StartConfig a(String uid) {
            this.uid = uid;
            return this;
        }

        /** The service type. */
        public StartConfig c(String serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        /** Voice activity detection on or off. */
        public StartConfig a(boolean vadEnabled) {
            this.vadEnabled = vadEnabled;
            return this;
        }

        /** With VAD: silence at the start after which the session ends. */
        public StartConfig a(int ms) {
            this.vadFrontMs = ms;
            return this;
        }

        /** With VAD: silence after speech after which the session ends. */
        public StartConfig b(int ms) {
            this.vadBackMs = ms;
            return this;
        }

        /** Factor applied to the scores. */
        public StartConfig a(float scoreAdjust) {
            this.scoreAdjust = scoreAdjust;
            return this;
        }

        /** Evaluate on the device rather than the server. */
        public StartConfig b(boolean offline) {
            this.offline = offline;
            return this;
        }

        /** Report the input volume while recording. */
        public StartConfig e(boolean volumeReport) {
            this.volumeReport = volumeReport;
            return this;
        }

        public StartConfig c(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }

    private final StartConfig config;
    private final IOralEvalSDK.ICallback listener;
    private final java.io.ByteArrayOutputStream pcm = new java.io.ByteArrayOutputStream();
    private java.io.File dir;
    private final List<Boolean> voicedFrames = new ArrayList<>();
    private volatile boolean running;
    private boolean finished;
    private Thread recorder;

    private OralEvalSDKFactory(StartConfig config, IOralEvalSDK.ICallback listener) {
        this.config = config;
        this.listener = listener;
    }

    /** Starts a session: recording begins at once. Returns null without config or listener. */
    public static IOralEvalSDK start(Context context, StartConfig config, IOralEvalSDK.ICallback listener) {
        if (config == null || listener == null) {
            return null;
        }
        OralEvalSDKFactory sdk = new OralEvalSDKFactory(config, listener);
        sdk.dir = new java.io.File(context.getCacheDir(), "oraleval");
        sdk.start();
        return sdk;
    }

    private void start() {
        if (config.text == null || config.text.trim().isEmpty()) {
            listener.onError(this, new SDKError(SDKError.Category.Unknown_word, "no reference text"), null);
            return;
        }
        final AudioRecord record;
        try {
            int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, FRAME_SAMPLES * 2 * 4));
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                throw new IllegalStateException("microphone not available");
            }
            record.startRecording();
        } catch (RuntimeException e) {
            listener.onError(this, new SDKError(SDKError.Category.Device, String.valueOf(e.getMessage())), null);
            return;
        }
        running = true;
        listener.onStart(this, 0);
        recorder = new Thread(new Runnable() {
            @Override
            public void run() {
                record(record);
            }
        }, "oral-eval-recorder");
        recorder.start();
    }

    private void record(AudioRecord record) {
        short[] samples = new short[FRAME_SAMPLES];
        byte[] bytes = new byte[FRAME_SAMPLES * 2];
        long started = System.currentTimeMillis();
        int frames = 0;
        int silentRun = 0;
        boolean heard = false;
        EndReason vadEnd = null;
        try {
            while (running) {
                int n = record.read(samples, 0, samples.length);
                if (n < 0) {
                    break;
                }
                double sum = 0;
                for (int k = 0; k < n; k++) {
                    sum += (double) samples[k] * samples[k];
                    bytes[2 * k] = (byte) samples[k];
                    bytes[2 * k + 1] = (byte) (samples[k] >> 8);
                }
                double rms = n > 0 ? Math.sqrt(sum / n) : 0;
                boolean voiced = rms > VOICE_RMS;
                synchronized (voicedFrames) {
                    voicedFrames.add(voiced);
                }
                frames++;
                if (n > 0) {
                    synchronized (pcm) {
                        pcm.write(bytes, 0, n * 2);
                    }
                    listener.onAudioData(this, bytes, 0, n * 2);
                }
                if (config.volumeReport) {
                    listener.onVolume(this, (int) Math.min(100, rms * 100 / 8000));
                }
                heard |= voiced;
                silentRun = voiced ? 0 : silentRun + 1;
                if (config.vadEnabled) {
                    int limit = heard ? config.vadBackMs : config.vadFrontMs;
                    if (limit > 0 && silentRun * FRAME_MS >= limit) {
                        vadEnd = EndReason.VoiceEnd;
                        break;
                    }
                }
                // keep to real time when the source answers faster than a microphone would
                long ahead = (long) frames * FRAME_MS - (System.currentTimeMillis() - started);
                if (ahead > 0) {
                    Thread.sleep(ahead);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            record.stop();
            record.release();
        }
        if (vadEnd != null) {
            finish(vadEnd);
        }
    }

    @Override
    public void stop() {
        stopRecording();
        finish(EndReason.UserAction);
    }

    @Override
    public void cancel() {
        stopRecording();
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
        }
        listener.onCancel();
    }

    private void stopRecording() {
        running = false;
        Thread thread = recorder;
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void finish(EndReason reason) {
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
        }
        running = false;
        String result;
        try {
            result = evaluate();
        } catch (JSONException e) {
            listener.onError(this, new SDKError(SDKError.Category.Other, e.getMessage()), null);
            return;
        }
        listener.onStop(this, result, config.offline, save(), reason);
    }

    /** The recording as a 16 kHz mono WAV file; its file URI, or null when it can't be written. */
    private String save() {
        byte[] data;
        synchronized (pcm) {
            data = pcm.toByteArray();
        }
        java.nio.ByteBuffer head = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        head.put("RIFF".getBytes()).putInt(36 + data.length).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data.length);
        java.io.File file = new java.io.File(dir, "record-" + System.currentTimeMillis() + ".wav");
        try {
            dir.mkdirs();
            java.io.FileOutputStream out = new java.io.FileOutputStream(file);
            try {
                out.write(head.array());
                out.write(data);
            } finally {
                out.close();
            }
        } catch (java.io.IOException e) {
            return null;
        }
        return android.net.Uri.fromFile(file).toString();
    }

    String evaluate() throws JSONException {
        boolean[] voiced;
        synchronized (voicedFrames) {
            voiced = new boolean[voicedFrames.size()];
            for (int k = 0; k < voiced.length; k++) {
                voiced[k] = voicedFrames.get(k);
            }
        }
        List<String> words = new ArrayList<>();
        for (String token : config.text.trim().split("\\s+")) {
            String word = token.replaceAll("^\\p{Punct}+|\\p{Punct}+$", "");
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        int first = -1;
        int last = -1;
        int voicedInSpan = 0;
        for (int k = 0; k < voiced.length; k++) {
            if (voiced[k]) {
                if (first < 0) {
                    first = k;
                }
                last = k;
                voicedInSpan++;
            }
        }
        int span = first < 0 ? 0 : last - first + 1;

        JSONArray wordArray = new JSONArray();
        double wordSum = 0;
        int heardWords = 0;
        for (int w = 0; w < words.size(); w++) {
            double score = 0;
            if (span > 0) {
                int from = first + (int) ((long) span * w / words.size());
                int to = first + (int) ((long) span * (w + 1) / words.size());
                int count = 0;
                int on = 0;
                for (int k = from; k < Math.max(to, from + 1) && k <= last; k++) {
                    count++;
                    if (voiced[k]) {
                        on++;
                    }
                }
                score = count == 0 ? 0 : 10.0 * on / count;
            }
            wordSum += score;
            if (score >= 3) {
                heardWords++;
            }
            wordArray.put(new JSONObject().put("text", words.get(w)).put("score", round(adjust(score, 10))));
        }
        double pronunciation = words.isEmpty() ? 0 : wordSum * 10 / words.size();
        double integrity = words.isEmpty() ? 0 : 100.0 * heardWords / words.size();
        double fluency = span == 0 ? 0 : 100.0 * voicedInSpan / span;
        double total = adjust((pronunciation + integrity + fluency) / 3, 100);

        JSONObject line = new JSONObject()
                .put("sample", config.text)
                .put("fluency", round(adjust(fluency, 100)))
                .put("integrity", round(adjust(integrity, 100)))
                .put("pronunciation", round(adjust(pronunciation, 100)))
                .put("score", round(total))
                .put("words", wordArray);
        return new JSONObject().put("score", round(total)).put("lines", new JSONArray().put(line)).toString();
    }

    private double adjust(double value, double max) {
        return Math.max(0, Math.min(max, value * config.scoreAdjust));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
