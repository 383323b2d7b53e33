// Stand-in for AndEngine's IGameInterface (obfuscated name): the steps that create a game, with their callbacks.
package org.andengine.f;

import java.io.IOException;

public interface a_2 {
	/** onCreateEngineOptions. */
	org.andengine.b.c.c a();

	/** onCreateEngine. */
	org.andengine.b.a_2 a(org.andengine.b.c.c engineOptions);

	/** onCreateResources. */
	void a(a_3 callback) throws IOException;

	/** onCreateScene. */
	void a(b callback) throws IOException;

	/** onPopulateScene. */
	void a(c callback) throws IOException;

	/** OnCreateResourcesCallback. */
	interface a_3 {
		void a();
	}

	/** OnCreateSceneCallback: the scene becomes the engine's scene. */
	interface b {
		void a(org.andengine.c.c.e scene);
	}

	/** OnPopulateSceneCallback. */
	interface c {
		void a();
	}
}
