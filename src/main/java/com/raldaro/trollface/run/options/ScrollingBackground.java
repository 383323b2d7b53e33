package com.raldaro.trollface.run.options;

import android.annotation.SuppressLint;

/**
 * A scrolling background made of tiled parallax layers.
 */
@SuppressLint("WrongCall")
public final class ScrollingBackground extends org.andengine.c.a_2 {
	/**
	 * A single layer of the background.
	 */
	public final static class BackgroundLayer {
		/**
		 * Describes how fast the layer scrolls.
		 */
		final float parallaxFactor;
		/**
		 * The texture for the layer.
		 */
		final org.andengine.c.d.a_2 texture;
		final boolean horizontal;
		final float tileLength;
		
		public BackgroundLayer (float parallaxFactor, org.andengine.c.d.a_2 texture) {
			this.parallaxFactor = parallaxFactor;
			this.texture = texture;
			this.horizontal = true;
			// This reads the static ScrollingBackground.horizontal, not the layer field set just
			// above. The flag's value at construction picks texture.C() or texture.E().
			this.tileLength = ScrollingBackground.horizontal ? texture.C() * 1.f : texture.E() * 1.f;
		}
		
		public final void draw(final org.andengine.opengl.util.c pGL, final org.andengine.b.a.b pCamera, 
				float scrollDistance, float viewLength, final boolean horizontal) {
			pGL.v.b();
			
			// A viewLength of 0 falls back to the camera's i() or j(), following the direction
			// flag.
			if (viewLength == 0f) {
				if (horizontal) {
					viewLength = pCamera.i();
				} else {
					viewLength = pCamera.j();
				}
			}
			
			// Wrap the scroll offset into the (-tileLength, 0] interval.
			float offset = ( (parallaxFactor * scrollDistance) % tileLength);
			while (offset > 0) {
				offset -= tileLength;
			}
			
			if (horizontal) {
				pGL.a(offset, 0f);
			} else {
				pGL.a(0f, offset);
			}

			do { 
				texture.a(pGL, pCamera);
				if (horizontal) {
					// Each tile is shifted by tileLength - 1, so neighbours overlap by one pixel,
					// but offset still advances by the full tileLength. For example, offset -50,
					// tile 300 and view 704 draw 3 tiles.
					pGL.a(tileLength - 1f, 0f);
				} else {
					pGL.a(0f, tileLength - 1f);
				}
				offset += tileLength;
			} while (offset < viewLength);
			
			pGL.v.c();
		}
	}
	
	private final java.util.ArrayList<BackgroundLayer> layers = new java.util.ArrayList<BackgroundLayer>();
	
	private org.andengine.b.a.b source;
	private float viewLength;
	private boolean followHeight;
	/**
	 * Left/right absolute coordinate of the background.
	 */
	protected float scrollX;
	/**
	 * Top/down absolute coordinate of the background.
	 */
	protected float scrollY;
	/**
	 * The rate at which the scrolling happens (pixels).
	 */
	protected float scrollSpeed;
	private int layerCount;
	private float lastHeight;
	private float heightDelta;
	protected float heightFactor = 0.2f;
	private static boolean horizontal = true;
	
	public ScrollingBackground() {
		
	}
	
	public ScrollingBackground(org.andengine.b.a.b source, int viewLength) {
		this.viewLength = 0.0f;
		this.followHeight = false;
		this.source = source;
		this.followHeight = true;
		this.viewLength = viewLength;
		// This assigns the static field, so it changes the flag for every instance and every layer
		// built afterwards.
		this.horizontal = true;
		this.lastHeight = horizontal ? source.m() : source.m();
	}
	
	/**
	 * Does the layers drawing.
	 */
	@Override
	@SuppressLint("WrongCall")
	public final void a_(final org.andengine.opengl.util.c pGL, final org.andengine.b.a.b pCamera) {		
		super.b(pGL, pCamera);
		
		// addLayer keeps layerCount equal to layers.size().
		for (int i=0; i<layerCount; i++) {

			// Every layer's own horizontal is true, so layers scroll by scrollY; the direction
			// argument is the static flag.
			if (layers.get(i).horizontal)
				layers.get(i).draw(pGL, pCamera, scrollY, viewLength, horizontal);		
			else 
				layers.get(i).draw(pGL, pCamera, scrollX, viewLength, horizontal);
		}
	}
	
	@Override
	protected final void a(final float pSecondsElapsed) {
		float currentHeight = horizontal ? source.m() : source.n();
		
		// followHeight is true only after the two-argument constructor. A change moves scrollY by
		// delta times heightFactor, so last 400, now 300 and factor 0.2 add 20.
		if (followHeight && lastHeight != currentHeight) {
			heightDelta = lastHeight - currentHeight;
			lastHeight = currentHeight;
			scrollY += heightDelta * heightFactor;
			heightDelta = 0f;
		}
		
		// scrollX advances by scrollSpeed per second; 30 over 0.5 s adds 15.
		scrollX += scrollSpeed * pSecondsElapsed;
		
		super.a(pSecondsElapsed);
	}
	
	/**
	 * Adds a layer to be drawn.
	 * @param layer the BackgroundLayer to add.
	 */
	public final void addLayer(BackgroundLayer layer) {
		// Layers draw in insertion order.
		layers.add(layer);
		layerCount++;
	}
}
