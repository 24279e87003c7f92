package org.anddev.andengine.opengl.buffer;

/** Stand-in for AndEngine GLES1's BufferObjectManager: there are no GL buffers here. */
public class BufferObjectManager {
	/**
	 * Does nothing here; AndEngine keeps the given manager as the active one.
	 */
	public static void setActiveInstance(final BufferObjectManager pBufferObjectManager) {
	}
}
