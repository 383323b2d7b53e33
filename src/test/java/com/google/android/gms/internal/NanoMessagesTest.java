/*
 * JUnit checks of six Play services nano messages against hand-written protobuf wire bytes. Each
 * message is encoded with MessageNano.toByteArray and compared byte for byte, then decoded with
 * mergeFrom into a new instance and compared back. Further tests cover repeated fields in packed
 * and unpacked form, enum values outside their set, unknown fields kept by extendable messages,
 * and truncated input. hex turns the spaced hex strings into bytes, and assertSameMessage compares
 * the decoded messages.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.lang.reflect.Field;
import java.util.Objects;

import org.junit.Test;

/** The six Play services nano messages (zzapg … zzapl) follow protobuf's wire format. Byte strings are hex. */
public class NanoMessagesTest {

	@Test
	public void eachMessageEncodesToItsWireBytesAndDecodesBackEqual() throws Exception {
		zzapg g = new zzapg(); g.bhH = 6; g.biZ = 1.5; g.bja = -2.25; g.bhI = 150; g.bjb = new int[] {0, 4, 2};
		zzapi i = new zzapi(); i.bhH = 3; i.bhI = -1; i.bjg = 2;
		zzapj j = new zzapj(); j.aeD = "hello";
		zzapk k = new zzapk(); k.type = 1; k.bjh = 2; k.bji = 300;
		zzapl l = new zzapl(); l.bhH = 12; l.bjj = "x"; l.bjh = 5; l.bjk = 6; l.bjl = new zzaoy();
		zzaph h = new zzaph(); h.bjc = "a"; h.bjd = 2; h.bhV = new zzaox(); h.bje = new String[] {"b", "c"};
		h.bjf = new String[] {"d"}; h.bhZ = k; h.bic = new zzapb();
		zzaph defaults = new zzaph(); defaults.bhZ = new zzapk(); // enum defaults 1 and 3 are not written
		Object[][] rows = {
				{g, "0806 11000000000000f83f 19000000000000 02c0 209601 2800 2804 2802"},
				{h, "0a0161 1002 1a00 220162 220163 2a0164 3207 0801 1002 18ac02 4200"},
				{defaults, "3200"},
				{i, "0803 10ffffffffffffffffff01 1802"},
				{j, "0a05 68656c6c6f"},
				{k, "0801 1002 18ac02"},
				{l, "080c 120178 1805 2006 2a00"}};
		// Each row pairs a message with its expected bytes. The empty target comes from the
		// class's public no-argument constructor, so every message type tested here needs one.
		for (Object[] row : rows) {
			MessageNano m = (MessageNano) row[0];
			byte[] bytes = hex((String) row[1]);
			assertArrayEquals(m.getClass().getSimpleName(), bytes, MessageNano.toByteArray(m));
			// The target is decoded from a fresh instance, so fields left at their defaults, and
			// thus not written, must come back equal to the constructor's values.
			assertSameMessage(m, MessageNano.mergeFrom(m.getClass().getConstructor().newInstance(), bytes));
		}
	}

	@Test
	public void repeatedFieldsReadPackedAndUnpackedAlike() throws Exception {
		// The same three values arrive unpacked, then packed, then packed followed by one unpacked
		// element. The last case shows that a packed run and a later single element are joined,
		// giving {0, 4, 2, 1}.
		assertArrayEquals(new int[] {0, 4, 2}, MessageNano.mergeFrom(new zzapg(), hex("2800 2804 2802")).bjb);
		assertArrayEquals(new int[] {0, 4, 2}, MessageNano.mergeFrom(new zzapg(), hex("2a03 000402")).bjb);
		assertArrayEquals(new int[] {0, 4, 2, 1}, MessageNano.mergeFrom(new zzapg(), hex("2a03 000402 2801")).bjb);
		zzaph h = zzaph.parseFrom(hex("220162 2a0164 220163")); // interleaved elements are appended
		assertArrayEquals(new String[] {"b", "c"}, h.bje);
		assertArrayEquals(new String[] {"d"}, h.bjf);
	}

	@Test
	public void enumValueOutsideItsSetIsDropped() throws Exception {
		// The input holds out-of-set values for both the single enum and the repeated one. The
		// single field stays at 0, and the repeated field keeps only 1 and 3.
		zzapg g = MessageNano.mergeFrom(new zzapg(), hex("0807 2805 2801 2a02 0703"));
		assertEquals(0, g.bhH);
		assertArrayEquals(new int[] {1, 3}, g.bjb);
		zzapk k = MessageNano.mergeFrom(new zzapk(), hex("0804"));
		// An out-of-set type leaves zzapk's default of 3. Re-encoding then gives zero bytes, so
		// the rejected value is not kept as an unknown field either.
		assertEquals(3, k.type);
		assertEquals("not kept as an unknown field", 0, MessageNano.toByteArray(k).length);
	}

	@Test
	public void extendableMessagesKeepUnknownFieldsAndWriteThemBack() throws Exception {
		// zzaph{1: "a", 6: zzapk{2: 7, unknown 15: "hi"}, unknown 103: 5}
		byte[] in = hex("0a0161 3206 1007 7a026869 b80605");
		zzaph h = zzaph.parseFrom(in);
		assertEquals("a", h.bjc);
		assertEquals(7, h.bhZ.bjh);
		// Byte-for-byte equality shows that the unknown fields come back in place, both at the top
		// level and inside the nested message.
		assertArrayEquals(in, MessageNano.toByteArray(h));
	}

	@Test
	public void truncatedInputThrowsInvalidProtocolException() {
		// Each input stops before the data it announces is complete. All four must raise
		// InvalidProtocolBufferNanoException rather than return a partial message.
		assertThrows(InvalidProtocolBufferNanoException.class, () -> zzaph.parseFrom(hex("0a0561")));
		assertThrows(InvalidProtocolBufferNanoException.class, () -> MessageNano.mergeFrom(new zzaph(), hex("3204 10")));
		assertThrows(InvalidProtocolBufferNanoException.class, () -> MessageNano.mergeFrom(new zzapg(), hex("110000")));
		assertThrows(InvalidProtocolBufferNanoException.class, () -> MessageNano.mergeFrom(new zzapi(), hex("10ffff")));
	}

	/**
	 * Spaces are dropped first, then each pair of hex digits becomes one byte; "0a 05" gives {10,
	 * 5}. An odd trailing digit is ignored, because length / 2 rounds down.
	 */
	private static byte[] hex(String s) {
		s = s.replace(" ", "");
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
		}
		return b;
	}

	/** equals(); zzaph and zzapk have none, so their public fields are compared (nested ones likewise). */
	private static void assertSameMessage(Object expected, Object actual) throws IllegalAccessException {
		if (!(expected instanceof ExtendableMessageNano)) {
			assertEquals(expected, actual);
			return;
		}
		for (Field f : expected.getClass().getFields()) {
			Object e = f.get(expected), a = f.get(actual);
			if (e instanceof ExtendableMessageNano) {
				assertSameMessage(e, a);
			} else {
				// Objects.deepEquals compares array fields element by element, so repeated fields
				// compare by content.
				assertTrue(f.getName(), Objects.deepEquals(e, a));
			}
		}
	}
}
