package com.welrafen.mp3code;

/**
 * Observer of {@link Mp3Encoder}: the native encoder reports through the encoder's callbacks.
 */
public interface Mp3EncoderObs {
	void onEncodeComplete();

	/**
	 * Reports encoding progress as a percentage.
	 */
	void onEncodeProgress(int percent);

	void onEncodeFailed(int code);
}
