/*
 * Stand-in for the J2ME RecordStore (package b = rms, class a) over a file in the app's storage. Unlike MIDP,
 * opening a missing store without create gives null, and no method throws a checked exception.
 */
package javax.microedition.b;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.midlet.MIDlet;

public class a {
	private final File file;
	private final List<byte[]> records = new ArrayList<byte[]>();

	private a(File file) {
		this.file = file;
	}

	/** openRecordStore(name, createIfNecessary): null when the store is missing and create is false */
	public static a a(String name, boolean create) {
		a store = new a(new File(MIDlet.context.getFilesDir(), "rms_" + name));
		try {
			if (store.file.exists()) {
				DataInputStream in = new DataInputStream(new FileInputStream(store.file));
				try {
					for (int n = in.readInt(); n > 0; n--) {
						byte[] data = new byte[in.readInt()];
						in.readFully(data);
						store.records.add(data);
					}
				} finally {
					in.close();
				}
			} else if (create) {
				store.write();
			} else {
				return null;
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return store;
	}

	/** addRecord: returns the new record's id (ids start at 1) */
	public int a(byte[] data, int offset, int length) {
		records.add(Arrays.copyOfRange(data, offset, offset + length));
		write();
		return records.size();
	}

	/** setRecord */
	public void a(int id, byte[] data, int offset, int length) {
		records.set(id - 1, Arrays.copyOfRange(data, offset, offset + length));
		write();
	}

	/** getRecord */
	public byte[] a(int id) {
		return records.get(id - 1).clone();
	}

	/** closeRecordStore: every change is already written */
	public void b() {
	}

	private void write() {
		try {
			DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
			try {
				out.writeInt(records.size());
				for (byte[] data : records) {
					out.writeInt(data.length);
					out.write(data);
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
