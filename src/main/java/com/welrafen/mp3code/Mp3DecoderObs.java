package com.welrafen.mp3code;

/**
 * Observer of {@link Mp3Decoder}: the native decoder reports through the decoder's callbacks.
 */
public interface Mp3DecoderObs {
	void onDecodeComplete();

	/**
	 * Reports decoding progress as a percentage.
	 */
	void onDecodeProgress(int percent);

	void onDecodeFailed(int code);
}
