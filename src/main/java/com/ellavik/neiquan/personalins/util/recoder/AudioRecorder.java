package com.ellavik.neiquan.personalins.util.recoder;

import android.content.Context;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the microphone recorder: the microphone is a device that can't be had here, so no
 * sound is captured. It keeps the recorder's states (ready, recording, paused) and its timing, and
 * on stop writes a silent wav file as long as the time spent recording into MyApplication.WAV_FILE,
 * putting it first in FileUtils.getWavFiles(), so the screens that record can go on to play and
 * upload it.
 */
public class AudioRecorder {
    private static final int SAMPLE_RATE = 8000;
    private static AudioRecorder instance;
    private Status status = Status.STATUS_NO_READY;
    private String fileName;
    private long startTime;
    private long recordedMillis;

    public enum Status {
        STATUS_NO_READY, STATUS_READY, STATUS_START, STATUS_PAUSE
    }

    /** 录音数据的接收者（这里不产生声音，不会被调用）。 */
    public interface RecordStreamListener {
    }

    public static AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    public Status getStatus() {
        return status;
    }

    public void createDefaultAudio(String fileName) {
        this.fileName = fileName;
        recordedMillis = 0;
        status = Status.STATUS_READY;
    }

    public void startRecord(RecordStreamListener listener) {
        if (status == Status.STATUS_NO_READY || status == Status.STATUS_START) {
            throw new IllegalStateException("录音尚未准备好或已在录音");
        }
        startTime = System.currentTimeMillis();
        status = Status.STATUS_START;
    }

    public void pauseRecord() {
        if (status != Status.STATUS_START) {
            throw new IllegalStateException("没有在录音");
        }
        recordedMillis += System.currentTimeMillis() - startTime;
        status = Status.STATUS_PAUSE;
    }

    public void stopRecord(Context context) {
        if (status == Status.STATUS_START) {
            recordedMillis += System.currentTimeMillis() - startTime;
        }
        if (status == Status.STATUS_START || status == Status.STATUS_PAUSE) {
            File wav = new File(MyApplication.getIntance().WAV_FILE, fileName + ".wav");
            try {
                writeSilentWav(wav, (int) (recordedMillis * SAMPLE_RATE / 1000));
                MyApplication.getIntance().wavFileList.add(0, wav);
            } catch (IOException e) {
                LogUtil.i("stopRecord " + e);
            }
        }
        status = Status.STATUS_NO_READY;
    }

    /** 16 位单声道 PCM 的 wav：44 字节头加全零的样本。 */
    private static void writeSilentWav(File file, int samples) throws IOException {
        int dataLength = samples * 2;
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{'R', 'I', 'F', 'F'});
            writeInt(out, 36 + dataLength);
            out.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
            writeInt(out, 16);
            writeShort(out, 1);
            writeShort(out, 1);
            writeInt(out, SAMPLE_RATE);
            writeInt(out, SAMPLE_RATE * 2);
            writeShort(out, 2);
            writeShort(out, 16);
            out.write(new byte[]{'d', 'a', 't', 'a'});
            writeInt(out, dataLength);
            out.write(new byte[dataLength]);
        }
    }

    private static void writeInt(OutputStream out, int v) throws IOException {
        out.write(new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)});
    }

    private static void writeShort(OutputStream out, int v) throws IOException {
        out.write(new byte[]{(byte) v, (byte) (v >> 8)});
    }
}
