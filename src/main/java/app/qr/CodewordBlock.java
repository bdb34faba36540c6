/*
 * Immutable pair of a codeword byte array and an accompanying count, stored without copying.
 */
package app.qr;

public final class CodewordBlock {
   public final int count;
   public final byte[] codewords;

   public CodewordBlock(byte[] codewords, int count) {
      this.count = count;
      this.codewords = codewords;
   }
}
