/*
 * Pairs a name with an Enemy in a Serializable holder. The empty constructor leaves both fields
 * null, and the other constructor assigns them as given.
 */
package com.raldaro.trollface.run.options;

import com.raldaro.trollface.run.enemy.Enemy;

import java.io.Serializable;

/**
 * Entity data for game objects
 */
public final class EntityData implements Serializable {
	
	@SuppressWarnings("hiding")
	String name;
	public Enemy enemy;
	
	public EntityData() {
		
	}
	
	public EntityData(@SuppressWarnings("hiding") final String name,
			@SuppressWarnings("hiding") final Enemy enemy) {
		this.name = name;
		this.enemy = enemy;
	}
}
