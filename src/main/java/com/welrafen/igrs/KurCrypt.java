/*
 * An RC4-style stream cipher. The key schedule builds a 256-entry permutation once per key, and
 * each keystream pass XORs bytes in place using a fresh copy of it. The static crypt methods split
 * a buffer into 256-byte chunks and restart the keystream for every chunk, so encrypting and
 * decrypting are the same call.
 */
package com.welrafen.igrs;

public class KurCrypt {
	private byte[] theSbox = new byte[256+1];
	private static byte[] defKey = "KUR_KEY_PLACEHOLDER".getBytes();
	private KurCrypt(byte[] Key){
		
		initialSBox(Key);
	}
	/**
	 * Working on a copy of theSbox restarts the keystream each call, so bytes at offset and at
	 * offset+256 get the same keystream.
	 */
	private void crypt(byte[] szMsg,int leng,int offset){
		byte[] theTmpSbox = new byte[256+1];
		int i = 0, x = 0;
		
	
		System.arraycopy(this.theSbox,0,theTmpSbox,0,256+1);
		int len = leng;
		for (int k = 0; k < len; ++k){
			i = (i + 1) % 256;
			byte b = theTmpSbox[i];
			byte tmp = b ;
			x = (x + (b&0xff)) % 256;
			theTmpSbox[i] = theTmpSbox[x];
			theTmpSbox[x] = tmp;
			b = theTmpSbox[((theTmpSbox[i]&0xff)+(b&0xff)) % 256 ];
			szMsg[k+offset] = (byte) (b ^ szMsg[k+offset]);
		}
	
	}
	/**
	 * Key bytes repeat cyclically to fill 256 positions. An empty key throws
	 * ArrayIndexOutOfBoundsException on key[0].
	 */
	private void initialSBox(byte[] key){
		
		byte[] theKeyByte = new byte[256+1];
		
		for ( int i  = 0;i<256+1;i++){
			this.theSbox[i] = 0 ;			
			theKeyByte[i]    = 0;  		 
		}
		
		// Initialize SBox
		for ( int i=0; i < 256; i++){
			this.theSbox[i] = (byte) i;
		}

		int nKeyLen = key.length;
		int z   = 0;
		for (int i = 0; i < 256; ++i) {

			if (z == nKeyLen) {
				z = 0;
			}
			theKeyByte[i] = key[z++];
		}
		int j = 0;
		// Generate SBox from the Key
		for ( int i=0; i < 256; ++i){
			byte ai = theSbox[i];
			j = (j+(ai&0xff)+(theKeyByte[i]&0xff)) % 256;
			theSbox[i] = theSbox[j];
			theSbox[j] = ai;
		}
		
	}
	
	
	/**
	 * Uses defKey. A dwSize of 600 gives chunks of 256, 256 and 88 bytes, each starting the
	 * keystream afresh; a dwSize of 0 still makes one zero-length pass that changes nothing.
	 */
	public static void crypt(byte[] szBuf ,final int dwSize){
		
		int tmpdwSize = dwSize;
		KurCrypt pKurCrypt = new KurCrypt(defKey);
		int pos = 0;
		do {
			int cryLen = tmpdwSize-pos;
			if(cryLen>256){
				cryLen = 256;
			}
			pKurCrypt.crypt(szBuf, cryLen,pos);	
			pos+=cryLen;
		} while (pos < dwSize);
		
	
	}
	/**
	 * Same chunking with a caller key, whose bytes come from the platform default charset.
	 */
	public static void crypt(byte[] szBuf ,final int dwSize, String szKey) {

		int tmpdwSize = dwSize;
		KurCrypt pKurCrypt = new KurCrypt(szKey.getBytes());
		int pos = 0;
		do {
			
			int cryLen = tmpdwSize-pos;
			if(cryLen>256){
				cryLen = 256;
			}
			pKurCrypt.crypt(szBuf, cryLen, pos);
			pos+=cryLen;
		} while (pos < dwSize);

	}
	

}
