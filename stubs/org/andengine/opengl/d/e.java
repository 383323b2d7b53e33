// Stand-in for AndEngine's VertexBufferObjectManager (obfuscated name): handed to every drawable; nothing is drawn here.
package org.andengine.opengl.d;

public class e {
}
