/*
 * Builds resource files byte by byte in a temporary folder and checks the lyrics, script and
 * pictures that IGRSResFile reads from them. header, field and entry make the pieces. write joins
 * them and works out where the picture will land, so that the RES entry can point at it. Most
 * field data is first passed through KurCrypt, and the last test checks that applying it twice
 * gives the input back.
 */
package com.welrafen.igrs

import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class IGRSResFileTest {
    @get:Rule val tmp = TemporaryFolder()

    private fun le(n: Int) = ByteArrayToNumeral.toByteArray(n.toLong())

    /**
     * A 77-byte header: "IGR" at the start, the media type at byte 3, and the key text from byte
     * 35 on.
     */
    private fun header(mediaType: Int, key: String = "") = ByteArray(77).also {
        "IGR".toByteArray().copyInto(it)
        it[3] = mediaType.toByte()
        key.toByteArray().copyInto(it, 35)
    }

    private fun field(name: String, data: ByteArray) = name.toByteArray() + le(data.size) + data

    /**
     * A 32-byte zero-padded name, the offset, the length and 4 zero bytes make 44 bytes.
     * copyOf(size) cuts that to 40 for script entries, or pads it.
     */
    private fun entry(name: String, offset: Int, length: Int, size: Int) =
        (name.toByteArray() + ByteArray(32 - name.length) + le(offset) + le(length) + ByteArray(4)).copyOf(size)

    /** Writes prefix + header + fields + a RES field for one picture, the picture after it. */
    private fun write(prefix: ByteArray, head: ByteArray, fields: ByteArray, pic: ByteArray, name: String, entrySize: Int, length: Int = pic.size): File {
        // Assumes that le yields 4 bytes: 7 covers "RES" and its length, and 4 covers the entry
        // count. In the first test this is 0 + 77 + fields.size + 7 + 4 + 44, the byte just after
        // the one entry.
        val picOffset = prefix.size + head.size + fields.size + 7 + 4 + entrySize
        val res = field("RES", le(1) + entry(name, picOffset, length, entrySize))
        return tmp.newFile().apply { writeBytes(prefix + head + fields + res + pic) }
    }

    /**
     * Copies first, so the caller's array is left as it was. crypt works in place over the whole
     * length.
     */
    private fun sealed(data: ByteArray) = data.copyOf().also { KurCrypt.crypt(it, it.size) }

    @Test
    fun readsLyricsScriptAndPictureOfAResourceFile() {
        val pic = byteArrayOf(1, 2, 3, 4, 5)
        // The LRC text is UTF-16LE with two zero bytes after it, LR2 is GB2312, and SCR is plain
        // bytes. All three are sealed with the default key.
        val fields = field("LRC", sealed("[00:01]unicode".toByteArray(Charsets.UTF_16LE) + ByteArray(2))) +
            field("LR2", sealed("[00:01]歌词".toByteArray(charset("GB2312")))) +
            field("SCR", sealed("script".toByteArray()))
        val file = IGRSResFile()
        file.open(write(ByteArray(0), header(1), fields, pic, "cover", 44).path)

        // With both fields present, lrc gives the LR2 text. The UTF-16 text is reached through
        // getLrc(LRCField.LRC).
        assertEquals("[00:01]歌词", file.lrc)
        assertEquals("[00:01]unicode", file.getLrc(LRCField.LRC))
        assertEquals("script", file.scr)
        assertEquals(1, file.picCount)
        assertArrayEquals(pic, file.getPic("cover"))
    }

    @Test
    fun readsAScriptFileBehindAnInxBlockWithItsOwnKey() {
        // An INX block placed ahead of the header. Its size enters write's picture offset through
        // prefix.size.
        val inx = "INX".toByteArray() + le(2) + byteArrayOf(9, 9) + "KUR".toByteArray() + le(0)
        val lyric = "[00:02]script lyric".toByteArray()
        // LR1 is sealed with the same key that is written into the header. SC1 stays plain and is
        // still what scr returns.
        val fields = field("LR1", lyric.copyOf().also { KurCrypt.crypt(it, it.size, "key5") }) +
            field("SC1", "plain".toByteArray())
        val pic = byteArrayOf(7, 8, 9)
        val file = IGRSResFile()
        // script entries have no reserved bytes, and their pictures sit 4 bytes after the offset
        file.open(write(inx, header(5, "key5"), fields, ByteArray(4) + pic, "", 40, pic.size).path)

        assertEquals("[00:02]script lyric", file.getLrc(LRCField.LR1))
        assertEquals("plain", file.scr)
        assertArrayEquals(pic, file.getPic("0"))
    }

    @Test
    fun readsEachPictureOfABlockWhosePicturesFollowTheirEntries() {
        val (a, b) = byteArrayOf(1, 2) to byteArrayOf(3, 4, 5)
        val start = 77 + 7 + 4 // header, the RES name and length, the entry count
        // With start = 88, picture a sits at 132, right after its entry. Entry b starts at 134,
        // and its picture at 178 = start + 88 + a.size.
        val block = le(2) + entry("a", start + 44, a.size, 44) + a + entry("b", start + 88 + a.size, b.size, 44) + b
        val file = IGRSResFile()
        file.open(tmp.newFile().apply { writeBytes(header(1) + field("RES", block)) }.path)

        assertEquals(2, file.picCount)
        assertArrayEquals(b, file.getPic("b"))
    }

    @Test
    fun kurCryptAppliedTwiceGivesTheInputBack() {
        val input = ByteArray(600) { (it * 7).toByte() }
        val once = sealed(input)
        // Shows that crypt changed the data, so the round trip below is not equal for a trivial
        // reason.
        assertFalse(once.contentEquals(input))
        assertArrayEquals(input, sealed(once))
        val keyed = input.copyOf().also { KurCrypt.crypt(it, it.size, "k") }
        KurCrypt.crypt(keyed, keyed.size, "k")
        assertArrayEquals(input, keyed)
    }
}
