package com.welrafen.mp3code;

import com.welrafen.kaudio.KAudio;

/**
 * MP3解码类,解码参数为mp3文件位置,生成文件位置，开始时间，结束时间
 * 解码完成将回调obs.onDecodeComplete，解码失败将回调obs.onDecodeFailed，解码中进度将回调obs.onDecodeProgress
 */
public class Mp3Decoder {
    private Mp3DecoderObs obs;

    static {
        KAudio.loadLibrary();
    }

    public Mp3Decoder(Mp3DecoderObs obs) {
        this.obs = obs;
    }
    private void onComplete()
    {
        if(obs!=null)obs.onDecodeComplete();
    }
    private int curProgress=0;
    /**
     * Progress is reported as whole percent and only when it changes; 250 of 1000 gives 25. A td
     * of 0 gives Infinity, cast to Integer.MAX_VALUE.
     */
    private void onProgress(int tds,int td)
    {
        int ed=(int)(100.00*tds/td);
        if(ed!=curProgress)
        {
            curProgress=ed;
            if(obs!=null)obs.onDecodeProgress(ed);
        }
    }
    private void onFailed(int code)
    {
        if(obs!=null)obs.onDecodeFailed(code);
    }
    public void setObs(Mp3DecoderObs obs) {
        this.obs = obs;
    }
    /**
     * 自定义打开，使用推模式解码，解码pcm流
     * @param sampleRate 输出的采样率
     * @param channel 输出的通道数
     * @return 成功返回0,失败返回其他
     */

    public native int open(String tmpFile,int sampleRate,int channel);

    /**
     * 输入pcm流
     * @param data 输入的pcm
     * @param count 数据的点数（注意不是byte数）
     * @param hold 是否阻塞，若为false将死循环自动重试后再输入
     * @return 成功返回0,失败返回其他，-100表示需要流程序需要做重试
     */
    public native int decode(short[] data,int count,boolean hold);

    /**
     * 自定义关闭
     */
    public native void close();

    /**
     * 自定义打开，使用拉模式时，使用此函数打开
     */
    public native int open(String fp);

    /**
     * 获取采样率
     */
    public native int getSampleRate();

    /**
     * 获取实际声道数
     */
    public native int getChannelCount();
    /**
     * 此函数注意与open(String tmpFile,int sampleRate,int channel)无关联性
     * 这个函数是拉模式解码，将mp3解码为pcm流
     * @param ipath 输入 mp3文件绝对地址
     * @param opath 输出文件绝对地址
     */
    public native int decode(String ipath, String opath,int startTm,int endTm);
    public native void seek(int tm);
    public native int decode(String ipath, String opath, int startTm, int endTm, int channel);

    /**
     * 获取音乐时长
     * @return 时长 毫秒
     */
    public native long getDuration();
}
