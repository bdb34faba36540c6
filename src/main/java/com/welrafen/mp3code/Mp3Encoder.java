/*
 * Wraps a native MP3 encoder. The private callbacks forward completion, failure and percent
 * progress to the observer, skip a null observer, and report progress only when the percentage
 * changes.
 */
package com.welrafen.mp3code;

import com.welrafen.kaudio.KAudio;

/**
 * MP3编码类,编码参数为pcm的绝对文件位置,生成文件位置，歌名，歌手
 * 编码完成将回调obs.onEncodeComplete，编码失败将回调obs.onEncodeFailed，编码进度将回调obs.onEncodeProgress
 */
public class Mp3Encoder {
    private Mp3EncoderObs obs;

    public Mp3Encoder(Mp3EncoderObs obs) {
        this.obs = obs;
    }
    private void onComplete()
    {
        if(obs!=null)obs.onEncodeComplete();
    }
    /**
     * Holds the last reported percentage; because it starts at 0, an initial 0% is not forwarded.
     */
    private int curProgress=0;
    private void onProgress(int tds,int td)
    {
        // Integer percentage, e.g. tds 250 of td 1000 gives 25; tds*100 overflows int above
        // 21,474,836, and a zero td throws.
        int ed=tds*100/td;
        if(ed!=curProgress)
        {
            curProgress=ed;
            if(obs!=null)obs.onEncodeProgress(ed);
        }
    }
    private void onFailed(int code)
    {
        if(obs!=null)obs.onEncodeFailed(code);
    }
    public void setObs(Mp3EncoderObs obs) {
        this.obs = obs;
    }

    /**
     *
     * @param ipath 输入文件绝对地址
     * @param opath 输出文件绝对地址
     * @param title 歌名
     * @param artist 艺术家
     * @return 0为成功，其他为失败
     */
    public native int encode(String ipath, String opath, String title, String artist);

    /**
     * 停止转换mp3,多线程请自行做同步控制及处理
     */
    public native void stop();
    static {
        KAudio.loadLibrary();
    }
}
