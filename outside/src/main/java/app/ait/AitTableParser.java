/*
 * Reads one application information table section and turns each application entry into an
 * AitDescriptor. Its URL joins a base text from a tag 2 descriptor with a tail from a tag 21
 * descriptor. Only sections whose first byte is 116 are parsed. A bit reader then walks nested
 * loops whose ends are computed from length fields, and it jumps to each computed end, so unknown
 * or partly read data is skipped. It returns null when the table id differs or no entry had both
 * parts.
 */
package app.ait;

import Bf.c_2;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

import q9.x_2;

import za.d_2;

public final class AitTableParser extends c_2 {
    @Override
    public final O8.a_2 A(O8.c_2 inputBuffer, ByteBuffer byteBuffer) {
        byte b = byteBuffer.get();
        // only table id 116 (0x74) is parsed
        if (b == 116) {
            // The reader wraps the backing array from its start, so it reads the table id byte
            // again; the get() above is used only for the id check.
            x_2 bits = new x_2(byteBuffer.array(), byteBuffer.limit());
            bits.m(12);
            int sectionLength = bits.g(12);
            // The end is the position after the length field plus sectionLength, minus the final 4
            // bytes of the section; position 3 and length 20 give 19.
            int sectionEnd = (bits.d() + sectionLength) - 4;
            bits.m(44);
            bits.n(bits.g(12));
            bits.m(16);
            ArrayList arrayList = new ArrayList();
            while (bits.d() < sectionEnd) {
                bits.m(48);
                int controlCode = bits.g(8);
                bits.m(4);
                int loopLength = bits.g(12);
                int loopEnd = bits.d() + loopLength;
                String suffix = null;
                String prefix = null;
                // prefix and suffix are reset for each application, so an entry is kept only when
                // both descriptors appear in its own loop; a repeated descriptor overwrites the
                // earlier one.
                while (bits.d() < loopEnd) {
                    int tag = bits.g(8);
                    int length = bits.g(8);
                    int descriptorEnd = bits.d() + length;
                    if (tag == 2) {
                        int selector = bits.g(16);
                        bits.m(8);
                        if (selector == 3) {
                            // Each pass reads a length-prefixed text as the prefix and then skips
                            // a counted list of length-prefixed items; with several texts the last
                            // one wins.
                            while (bits.d() < descriptorEnd) {
                                int textLength = bits.g(8);
                                Charset charset = d_2.a;
                                byte[] bytes = new byte[textLength];
                                bits.i(bytes, textLength);
                                prefix = new String(bytes, charset);
                                int skipCount = bits.g(8);
                                for (int i = 0; i < skipCount; i++) {
                                    bits.n(bits.g(8));
                                }
                            }
                        }
                    } else {
                        if (tag == 21) {
                            Charset charset2 = d_2.a;
                            byte[] bytes2 = new byte[length];
                            bits.i(bytes2, length);
                            suffix = new String(bytes2, charset2);
                        }
                    }
                    // Jumping to the descriptor end skips tags other than 2 and 21, and any
                    // selector other than 3.
                    bits.k(descriptorEnd * 8);
                }
                bits.k(loopEnd * 8);
                // The URL is prefix then suffix: "a/" and "b.html" give "a/b.html".
                if (prefix != null && suffix != null) {
                    arrayList.add(new AitDescriptor(controlCode, prefix.concat(suffix)));
                }
            }
            if (!arrayList.isEmpty()) {
                return new O8.a_2(arrayList);
            }
        }
        return null;
    }

    public AitTableParser() {
        super(0);
    }
}
