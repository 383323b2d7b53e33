/*
 * Calls world.a on every body from world.e(), then world.c(), b(), a_() and d() in that order, and
 * finally requests garbage collection.
 */
package com.raldaro.trollface.run.resources;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.Iterator;

import org.andengine.d.a.a.e;

public final class ClearWorldRunnable implements Runnable {
	
	final GameContext context;
	final e world;
	
	public ClearWorldRunnable(final GameContext context, final e world) {
		this.context = context;
		this.world = world;
	}
	
    @Override
	public void run() {
		Iterator<Body> bodies = this.world.e();
        while (bodies.hasNext()) {
         final Body body = bodies.next();
          // Each body has its own try, so one failing body does not stop the loop.
          try {
				world.a(body);
          } catch (final Exception e) {
          }
        }
        
		this.world.c();
		this.world.b();
		this.world.a_();
		this.world.d();
		
		System.gc();
    }
}
