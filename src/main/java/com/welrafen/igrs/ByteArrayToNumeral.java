/*
 * Converts between Java integers and byte arrays in both byte orders, one conversion per method.
 * Bytes are masked with 0xff or shifted and then cast, so the sign of a negative byte never leaks
 * into higher bits. All methods are static and keep no state. The resource-file reader uses toLong
 * to decode the 4-byte little-endian lengths and offsets in its blocks.
 */
package com.welrafen.igrs;

public class ByteArrayToNumeral {
	
	public ByteArrayToNumeral() {
		
	}
	
	/*
	 * 先截前字节，再截后字节
	 */
    public static int byte2Int(byte[] b){

        // Big-endian: b[0] is the most significant byte. Each shifted byte is masked because
        // shifting a negative byte sign-extends it. For example, {0x00,0x00,0x01,0x80} gives 0x180
        // = 384, not a negative value. Needs at least four elements.
        return (int) ((b[0] << 24) & 0xff000000
      
                | (b[1] << 16) & 0x00ff0000
      
                | (b[2] << 8) & 0x0000ff00
          
                | b[3] & 0x000000ff);

    }
   
    /**
     * Little-endian counterpart of byte2Int: b[0] is least significant, so {0x80,0x01,0,0} gives
     * 384.
     */
    public static int byte2Int2(byte[] b){
    	return (int) ( (b[3] << 24) & 0xff000000

                | (b[2] << 16) & 0x00ff0000

                | (b[1] << 8) & 0x0000ff00

                | b[0] & 0x000000ff);
    }


    /**
     * Reads only the last two of four bytes as a big-endian short, the layout short24byte writes;
     * b[0] and b[1] are ignored.
     */
    public static short byte42short(byte[] b){
        return (short)(((b[2] << 8) & 0xff00) | (b[3] & 0xff));
    }
    
    /**
     * Little-endian: b[0] is the low byte and b[1] the high byte, the layout short24byte2 writes.
     */
    public static short byte42short2(byte[] b){
        return (short)(((b[1] << 8) & 0xff00) | (b[0] & 0xff));
    }
    
    /**
     * Unsigned little-endian 32-bit read. Shorter arrays are zero-padded in the high bytes and
     * extra bytes are ignored, so {0xFF} gives 255 and four 0xFF bytes give 4294967295 rather than
     * -1.
     */
    public static long toLong(byte[] bData){
    	 long bResult[] = { 0, 0, 0, 0};
    	 
    	 for(int i = 0; i < 4; i++){
    	  if(i < bData.length){
    	   bResult[i] = bData[i];
    	   // Adding 256 turns a signed byte such as -1 into its unsigned value 255.
    	   if(bResult[i] < 0)
    	    bResult[i] = 256 + bResult[i];
    	  }
    	 }
    	 
    	 return bResult[3] * 0x01000000 + bResult[2] * 0x00010000 + bResult[1] * 0x00000100 + bResult[0];
    }
    
    /**
     * Same as toLong over eight bytes. The sum wraps in two's complement, so a last byte of 0x80
     * or more gives a negative long.
     */
    public static long toLonglong(byte[] bData){
   	 long bResult[] = { 0, 0, 0, 0, 0, 0, 0, 0};
   	 
   	 for(int i = 0; i < 8; i++){
   	  if(i < bData.length){
   	   bResult[i] = bData[i];
   	   if(bResult[i] < 0)
   	    bResult[i] = 256 + bResult[i];
   	  }
   	 }
   	 
   	 return bResult[7] * 0x0100000000000000L + bResult[6] * 0x0001000000000000L + bResult[5] * 0x0000010000000000L + bResult[4] * 0x0000000100000000L + bResult[3] * 0x01000000 + bResult[2] * 0x00010000 + bResult[1] * 0x00000100 + bResult[0];
   }

    /**
     * Little-endian 16-bit read that, unlike toLong, needs at least two bytes. {0x34,0x12} gives
     * 0x1234, and a high byte of 0x80 or more wraps to a negative short at the final cast.
     */
    public static short toShort(byte[] bData){
    	 short bResult[] = { 0, 0};
    	 
    	 for(int i = 0; i < 2; i++){
    	   bResult[i] = bData[i];
    	   if(bResult[i] < 0)
    	    bResult[i] = (short)(256 + bResult[i]);
    	 }
    	 
    	 return (short)(bResult[1] * 0x0100 + bResult[0]);
    }

   /*
    * 前面的字节要移位24次；     高位左边；
    * 
    * 
    */    
    public static byte[] int2byte(int res){
        // Big-endian: index 0 holds the top byte. Each (byte) cast keeps only the low eight bits
        // of the shifted value, so 384 becomes {0,0,1,0x80}.
        byte[] targets = new byte[4];       
        targets[0] = (byte) (res >> 24);  // 最高位               
        targets[1] = (byte) (res >> 16);               
        targets[2] = (byte) (res >> 8);                
        targets[3] = (byte) res; // 最低位               
        
        return targets;

    }
    
     /**
      * Little-endian counterpart of int2byte: 384 becomes {0x80,1,0,0}, which byte2Int2 reads
      * back.
      */
     public static byte[] int2byte2(int res){
        byte[] targets = new byte[4];
        
        targets[3] = (byte) (res >> 24); // 最高位
        
        targets[2] = (byte) (res >> 16);
        
        targets[1] = (byte) (res >> 8);
        
        targets[0] = (byte) res; // 最低位
        
        return targets;

    }
    
    /**
     * Four-byte big-endian form of a short with two zero high bytes, read back by byte42short. A
     * negative short's sign is not carried into the upper bytes.
     */
    public static byte[] short24byte(short res){
        byte[] targets = new byte[4];       
        targets[0] = (byte)0x0000;  // 最高位               
        targets[1] = (byte)0x0000;               
        targets[2] = (byte) (res >> 8);                
        targets[3] = (byte) res;

        return targets;
    }
    
    /**
     * Four-byte little-endian form of a short with zero upper bytes, read back by byte42short2.
     */
    public static byte[] short24byte2(short res){
        byte[] targets = new byte[4];
         targets[0] = (byte)res;         
         targets[1] = (byte)(res >> 8); 
         targets[2] = (byte)0x0000;
         targets[3] = (byte)0x0000;
        
        return targets;
    }
         
    /**
     * Two-byte little-endian form, the layout toShort reads.
     */
    public static byte[] short2byte(short res){
         byte[] targets = new byte[2];           
          targets[0] = (byte)(res & 0xff);// 最低位                
          targets[1] = (byte)((res >> 8) & 0xff); 
          return targets;           
   }         
   
   /**
    * Two-byte big-endian form: 0x1234 becomes {0x12,0x34}.
    */
   public static byte[] short2byte2(short res){
        byte[] targets = new byte[2];           
         targets[1] = (byte)(res & 0xff);// 最低位                
         targets[0] = (byte)((res & 0xff00) >> 8);
         return targets;           
  }         
    

   /**
    * Writes the low 32 bits of a long in little-endian order, the inverse of toLong for 0 to
    * 4294967295. LRCField uses it for block lengths.
    */
   public static byte[] toByteArray(long iSource) {
    byte[] bLocalArr = new byte[4];
    bLocalArr[0] = (byte)( iSource & 0x000000FF);
    bLocalArr[1] = (byte)((iSource & 0x0000FF00) >> 8);
    bLocalArr[2] = (byte)((iSource & 0x00FF0000) >> 16);
    bLocalArr[3] = (byte)((iSource & ~0x00FFFFFFL) >> 24);
  
  return bLocalArr;
 }

   public static byte[] LonglongToByteArray(long iSource) {
	    byte[] bLocalArr = new byte[8];
	    bLocalArr[0] = (byte)( iSource & 0x000000FF);
	    bLocalArr[1] = (byte)((iSource & 0x0000FF00) >> 8);
	    bLocalArr[2] = (byte)((iSource & 0x00FF0000) >> 16);
	    // 0xFF000000 is an int literal that sign-extends to 0xFFFFFFFFFF000000L, but the byte cast
	    // after the shift still keeps only bits 24 to 31.
	    bLocalArr[3] = (byte)((iSource & 0xFF000000) >> 24);
	    bLocalArr[4] = (byte)((iSource & 0x000000FF00000000L) >> 32);
	    bLocalArr[5] = (byte)((iSource & 0x0000FF0000000000L) >> 40);
	    bLocalArr[6] = (byte)((iSource & 0x00FF000000000000L) >> 48);
	    bLocalArr[7] = (byte)((iSource & 0xFF00000000000000L) >> 56);
	  
	  return bLocalArr;
	 }

   
   }
