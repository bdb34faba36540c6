/*
 * Reads a media resource file into memory and exposes its lyric, script and picture blocks. open
 * loads the whole file and decrypts it with KCryptor when its first 16 bytes mark it as encrypted.
 * It then skips an optional "INX" preamble, parses the fixed-size media header and walks a run of
 * blocks, each a 3-byte name plus a 4-byte little-endian length. "LR" blocks go to the eight
 * LRCField slots, "SC" blocks to the two SCRField slots and "RE" blocks to the two RESField slots
 * holding picture entry tables. The decoded bytes stay in fileByte, so getPic can copy pictures
 * out by offset. Media type 5 changes both text decryption and the entry layout.
 */
package com.welrafen.igrs;

import com.welrafen.kcrypt.KCryptor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

public class IGRSResFile {
	private final static int downloadDatePos = 67;
	
	/**
	 * Each slot array is indexed by type; initFiled gives slot i type i, so the lookup helpers
	 * never meet a null element.
	 */
	private LRCField[] lrcFields = new LRCField[8];
	private SCRField[] scrFields = new SCRField[2];
	private RESField[] resFields = new RESField[2];
	private byte[] fileByte = null;
	public IGRSMediaFileHeader mediaFileHeader = null;
	public IGRSResFile(){
		initFiled();
	}
	/**
	 * Linear search by type. It returns null for a type outside 0 to 7, such as the -1 that
	 * getTypeByName gives for an unknown name.
	 */
	private LRCField getLrcField(int type){
		for(int i = 0;i<8;i++){
			if(lrcFields[i].getType()==type){
				return lrcFields[i];
			}
		}
		return null;
	}
	private RESField getResField(int type){
		for(int i = 0;i<2;i++){
			if(resFields[i].getType()==type){
				return resFields[i];
			}
			
		}
		return null;
	}
	private SCRField getScrField(int type){
		for(int i = 0;i<2;i++){
			if(scrFields[i].getType()==type){
				return scrFields[i];
			}
			
		}
		return null;
	}
	private void initFiled(){
		for(int i = 0;i<8;i++){
			lrcFields[i] = new LRCField();
			lrcFields[i].setType(i);
		}
		for(int i = 0;i<2;i++){
			scrFields[i] = new SCRField();
			scrFields[i].setType(i);
		}		
		for(int i = 0;i<2;i++){
			resFields[i] = new RESField();
			resFields[i].setType(i);
		}
	}
	/**
	 * Decrypts the lyric bytes in place before storing them. Media type 5 uses ScriptCrypt with
	 * the header's key; any other type, or no header, uses KurCrypt with its default key.
	 */
	private void setLrcField(String lrcTpye,byte[] buf){
		int type = LRCField.getTypeByName(lrcTpye);
		LRCField lrcField = this.getLrcField(type);
		if(mediaFileHeader!=null&&mediaFileHeader.getMediaType()==5){//script
			
			ScriptCrypt.decodeAlbum(buf, mediaFileHeader.getIgrsKey().getBytes());
		}else{
			KurCrypt.crypt(buf, buf.length);
		}
		lrcField.setLrc(buf);
	}
	/**
	 * Script bytes are KurCrypt-decrypted unless the header says media type 5. Either way they are
	 * decoded with the platform default charset.
	 */
	private void setScrField(String scrTpye,byte[] buf){
		int type = SCRField.getTypeByName(scrTpye);
		SCRField scrField = this.getScrField(type);
		
		if(mediaFileHeader==null||mediaFileHeader.getMediaType()!=5){
			KurCrypt.crypt(buf, buf.length);
		}

		scrField.setScr( new String(buf));
	}
	public void close() {
		this.fileByte = null;
	}

	/**
	 * Counts whole days since the header's download date at 86400000 ms per day with integer
	 * division, so 47 hours gives 1. Needs a header from open or setMediaFileHeader.
	 */
	public long getDaysFromDownload() {
		long date = mediaFileHeader.getDownloadDate();
		long nowdate = new Date().getTime();
		long days = (nowdate-date)/(86400000);
		return days;
	}

	public short getListenCount() {
		return mediaFileHeader.getListenCount();
	}

	/**
	 * Prefers the LR2 slot and falls back to LRC when LR2 is empty; other slots are reachable only
	 * through getLrc(int).
	 */
	public String getLrc() {
		String str = this.getLrcField(LRCField.LR2).getLrc();
		if(!str.equals("")){
			return str;
		}
		str = this.getLrcField(LRCField.LRC).getLrc();
		return str;
	}

	public byte[] getPic(String keyName) {
		return this.getPic(keyName, 0);
	}

	public int getPicCount() {
		return this.getPicCount(0);
	}

	public String getScr() {
		String str = this.getScrField(0).getScr();
		if(!str.equals("")){
			return str;
		}
		str = this.getScrField(1).getScr();
		if(!str.equals("")){
			return str;
		}
		return "";
	}

	/**
	 * A missing file, or one under 16 bytes, returns without parsing. Any exception is printed and
	 * rethrown unchecked carrying only its message, and slots filled before the error keep their
	 * data.
	 */
	public void open(String file) {
		InputStream bufferedInputStream = null;
		InputStream in = null;
		try {
			File igrsFile = new File(file);
			if (!igrsFile.exists()) {
				return;
			}
			in = new FileInputStream(igrsFile);
			// available() on the FileInputStream serves as the file length, and the whole file is
			// read in a single call.
			int available = in.available();
			byte[] totalBytes = new byte[available];
			in.read(totalBytes, 0, available);
			
			
			if (available < 16) {
				return;
			}
			byte[] head = new byte[16];
			System.arraycopy(totalBytes, 0, head, 0, 16);
			// Both branches leave fileByte holding the plain bytes that picture offsets later
			// index into.
			if (KCryptor.isEncrypted(head)) {
				fileByte = KCryptor.decrypt(totalBytes);
				bufferedInputStream = new ByteArrayInputStream(fileByte);
			} else {
				fileByte = totalBytes;
				bufferedInputStream = new ByteArrayInputStream(totalBytes);
			}
			
			boolean boHasInXHeader = false;
			byte[] inxHeadBytes = new byte[3];
			bufferedInputStream.read(inxHeadBytes);

			// An "INX" preamble carries a 4-byte little-endian length that is skipped. A following
			// "KUR" tag is followed by a 4-byte value that is read and not kept.
			if ((new String(inxHeadBytes)).equals("INX")) {//inx
				
				boHasInXHeader = true;
				byte[] bytes = new byte[4];
				bufferedInputStream.read(bytes);

				long write_offSet = ByteArrayToNumeral.toLong(bytes);
				bufferedInputStream.skip(write_offSet);

				inxHeadBytes = new byte[3];
				bufferedInputStream.read(inxHeadBytes);
				byte[] cififlenBytes;
                
				if ((new String(inxHeadBytes)).equals("KUR")) {
	
					cififlenBytes = new byte[4];
					bufferedInputStream.read(cififlenBytes);
					ByteArrayToNumeral.toLong(cififlenBytes);
				}
			}

			// without an INX block the three bytes already read begin the media header
			int HeaderSkiplength = 3;
			if (boHasInXHeader == true) {
				HeaderSkiplength = 0;
			}

			// If a header was already set through setMediaFileHeader, this block is skipped and no
			// header bytes are consumed before the block loop.
			if (this.mediaFileHeader == null) {
				mediaFileHeader = new IGRSMediaFileHeader();
				mediaFileHeader.setEncryptionMode((byte)0x11);
				byte[] buf = new byte[mediaFileHeader.getSize()];
			
				// Without INX, the three bytes already read become the start of the header, so
				// only getSize()-3 more are read.
				if (HeaderSkiplength > 0) {
					for(int i=0;i<HeaderSkiplength;i++){
						buf[i] = inxHeadBytes[i];
					}
				
				}

				bufferedInputStream.read(buf, HeaderSkiplength, mediaFileHeader.getSize()
						- HeaderSkiplength);
				
				
				mediaFileHeader.setBuf(buf);
			}

			// The loop stops when a name or length is cut short, a length exceeds the remaining
			// bytes, a data read falls short, or a name starts with anything other than LR, SC or
			// RE. A zero length moves straight on to the next block.
			while (true) {

				byte[] realfieldnameBytes = new byte[3];
				int nameLength = bufferedInputStream.read(realfieldnameBytes);
				if (nameLength < 3) {
					break;
				}

				byte[] lengthBytes = new byte[4];
				nameLength = bufferedInputStream.read(lengthBytes);
				if (nameLength < 4) {
					break;
				}
				
				long dataLength = ByteArrayToNumeral.toLong(lengthBytes);
				
				if (dataLength == 0) {
					continue;
				}
				if (dataLength > bufferedInputStream.available()) {
					break;
				}
				// The first two characters pick the block kind and the full three-character name
				// picks the slot; for example, "LR2" fills the LR2 lyric slot.
				String typeStr = new String(realfieldnameBytes, 0, 2);
				String strName = new String(realfieldnameBytes, "UTF8");
				
				
				if (typeStr.equals("LR")) {

					byte[] dataBytes = new byte[(int) dataLength];
					int dataLengthread = bufferedInputStream.read(dataBytes, 0,
							(int) dataLength);
					if (dataLengthread < dataLength) {
						break;
					}
					
					
					setLrcField(strName,dataBytes);
					
				} else if (typeStr.equals("SC")){
					byte[] dataBytes = new byte[(int) dataLength];
					int dataLengthread = bufferedInputStream.read(dataBytes, 0,
							(int) dataLength);
					if (dataLengthread < dataLength) {
						break;
					}
					setScrField(strName,dataBytes);

				}else if (typeStr.equals("RE")) {
					// available() on a ByteArrayInputStream is the exact remaining count. The
					// difference shows what setResField consumed, and any shortfall against the
					// declared length is skipped so the next read lands on a block name.
					int availableBefore = bufferedInputStream.available();
					setResField(strName,dataLength,bufferedInputStream);
					long consumed = availableBefore - bufferedInputStream.available();
					if (consumed < dataLength) {
						bufferedInputStream.skip(dataLength - consumed);
					}
				}else {
					break;
				}

			}


		} catch (Exception e) {
			System.out.println("igrs file open ex:"+e.getMessage());
			throw sneakyThrow(new Exception(e.getMessage()));
		}finally{
			try {
				if(bufferedInputStream!=null)
				bufferedInputStream.close();
				if(in!=null)
				in.close();
			} catch (IOException e) {
				
			}
		}
	
	}

	/**
	 * Stamps the header with the current time in milliseconds, then writes the byte 67 followed by
	 * the header's date bytes. Exceptions while writing are ignored.
	 */
	public void saveDownloadDate(String file) {
		long downloadDate = new Date().getTime();
		mediaFileHeader.setDownloadDate(downloadDate);
		byte buf[] = mediaFileHeader.getDownloadDateBuf();
		
		File igrsFile = null;
		OutputStream outStream = null;
			try {
				igrsFile = new File(file);
				if (!igrsFile.exists()) {
					return;
				}
				outStream = new FileOutputStream(igrsFile);
				outStream.write(IGRSResFile.downloadDatePos);
				outStream.write(buf);
				
			} catch (Exception e) {
				
			}finally{
				if(outStream!=null)
				try {
					outStream.close();
				} catch (IOException e) {
				}
			}

	
	}

	public void saveListenCount(short listencount,String file) {
		
	}

	public void setMediaFileHeader(IGRSMediaFileHeader mediaFileHeader) {
		this.mediaFileHeader = mediaFileHeader;
	}

	/**
	 * Parses a whole RE block already held in buf: the head first, then head.getPicCount()
	 * entries. For media type 5, each stored entry is 4 bytes shorter. It is copied into a
	 * full-size buffer whose last four bytes stay zero, its offset moves 4 forward, and names are
	 * rebuilt by resetNames. Otherwise, entries alternate with picture data, so copypos also jumps
	 * each entry's length.
	 */
	public void setResField(String strName,byte[] buf){
		int type = RESField.getTypeByName(strName);
		RESField resField = this.getResField(type);
		long dataLength = buf.length;
		resField.setLength(dataLength);
		
		ResHead head = null;
		ResEntry entry;  
		int headsize = ResHead.getHeadSize();
	    int entrysize = ResEntry.getEntrySize();
	    int copypos = 0;
		byte[] headBytes = new byte[headsize];
		byte[] entryBytes;
		System.arraycopy(buf, copypos+0, headBytes, 0, headsize);
		
		copypos+=headsize;
		
		
		head = new ResHead();
		head.setbuf(headBytes);
		resField.setHead(head);
		if(mediaFileHeader!=null && mediaFileHeader.getMediaType()==5){
			entrysize = entrysize-4;
			for(int i = 0;i<head.getPicCount();i++){
				entryBytes = new byte[entrysize+4];
				System.arraycopy(buf, copypos, entryBytes, 0, entrysize);
				copypos +=entrysize;
				
				entry = new ResEntry();
				entry.setBuf(entryBytes);
				entry.setOffset(entry.getOffset()+4);
				
				head.addEntry(entry);
			}
			
			head.resetNames();
			
		}else{
			for(int i = 0;i<head.getPicCount();i++){
				entryBytes = new byte[entrysize];
				System.arraycopy(buf, copypos, entryBytes, 0, entrysize);
				
				entry = new ResEntry();
				entry.setBuf(entryBytes);
				head.addEntry(entry);
				
				copypos = (int)(copypos+entrysize+entry.getLength());
			}
			
		}
		
		
	}
	/**
	 * Joins the entry names of RES slot 0, each followed by a newline.
	 */
	public String testGetPicNames(){
		ResHead head = this.resFields[0].getHead();
		int cou = head.getEntryCount();
		String jieguo = "";
		for(int i = 0;i<cou;i++){
			ResEntry entyre = head.entryAt(i);
			jieguo +=entyre.getName()+"\n";
		}
		return jieguo;
	}
	/**
	 * Takes the first entry in slot resFlag whose name equals keyName and copies its length bytes
	 * from that offset in fileByte. Offsets count from the start of the decoded file, not the RE
	 * block. Returns null when no name matches or an IOException occurs.
	 */
	public byte[] getPic(String keyName,int resFlag){
		ResHead head = this.getResField(resFlag).getHead();
		for(int i = 0;i < head.getPicCount();i++){
			ResEntry tmpentry = head.entryAt(i);
			
			if(keyName.equals(tmpentry.getName())){
				long offset = tmpentry.getOffset();
				long length = tmpentry.getLength();
				try {
					InputStream inputStream2 = new ByteArrayInputStream(fileByte);
					inputStream2.skip(offset);
					byte[] buffer = new byte[(int)length];
					inputStream2.read(buffer);
					inputStream2.close();
					return buffer;
				} catch (IOException e) {
					return null;
				}
				
			}
		}
		return null;
	}
	/**
	 * Counts parsed entries, which can be fewer than the head's declared count when parsing
	 * stopped early. Returns 0 when the slot has no head.
	 */
	public int getPicCount(int resFlag){
		ResHead head = this.getResField(resFlag).getHead();
		if(head!=null){
			return head.getEntryCount();
		}else{
			return 0;
		}
	}
	public String getLrc(int LR){
		String str = this.getLrcField(LR).getLrc();
		return str;
	}
	public String getScr(int SC){
		String str = this.getScrField(SC).getScr();
		return str;
	}
	/**
	 * Streaming form used by open: reads the head, then entries straight from the stream, stopping
	 * if an entry is cut short. Type 5 entries sit packed after the head; otherwise each entry is
	 * followed by its picture bytes, which are skipped.
	 */
	private void setResField(String strName,long length, InputStream BufferedInputStream) throws IOException {
		int type = RESField.getTypeByName(strName);
		InputStream bufferedInputStream = BufferedInputStream;
		
		
		RESField resField = this.getResField(type);
		long dataLength = length;
		resField.setLength(dataLength);

		ResHead head = null;
		ResEntry entry;  
		int headsize = ResHead.getHeadSize();
	    int entrysize = ResEntry.getEntrySize();
		byte[] headBytes = new byte[headsize];
		byte[] entryBytes;
		bufferedInputStream.read(headBytes);
		
		head = new ResHead();
		head.setbuf(headBytes);
		resField.setHead(head);

		if(mediaFileHeader!=null && mediaFileHeader.getMediaType()==5){
			entrysize = entrysize-4;
			for(int i = 0;i<head.getPicCount();i++){
				entryBytes = new byte[entrysize];
				if (bufferedInputStream.read(entryBytes) < entrysize) {
					break;
				}
				entry = new ResEntry();
				entry.setBuf(entryBytes);
				entry.setOffset(entry.getOffset()+4);
				
				head.addEntry(entry);
			}
			
			head.resetNames();
			
		}else{
			for(int i = 0;i<head.getPicCount();i++){
				entryBytes = new byte[entrysize];
				if (bufferedInputStream.read(entryBytes) < entrysize) {
					break;
				}
				entry = new ResEntry();
				entry.setBuf(entryBytes);
				head.addEntry(entry);
				bufferedInputStream.skip(entry.getLength());
			}				
		}
		
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased at runtime, so the original exception object propagates unchanged.
		// The RuntimeException return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
	
}
