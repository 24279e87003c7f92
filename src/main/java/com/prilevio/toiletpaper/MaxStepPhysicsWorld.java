/*
 * Runs a Box2D physics world whose step time is capped at a fixed length derived from a
 * steps-per-second rate, so a long frame advances the simulation by at most one step. Queued
 * runnables and physics connectors still receive the real elapsed time.
 */
package com.prilevio.toiletpaper;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public class MaxStepPhysicsWorld extends PhysicsWorld
{
	// ===========================================================
	// Constants
	// ===========================================================

	public static final int STEPSPERSECOND_DEFAULT = 60;

	// ===========================================================
	// Fields
	// ===========================================================

	private final float mStepLength;

	// ===========================================================
	// Constructors
	// ===========================================================

	public MaxStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		// Example: 60 steps per second gives 1/60, about 0.0167 s; a rate of 0 gives Infinity, so
		// no step is ever capped.
		this.mStepLength = 1.0f / pStepsPerSecond;
	}

	public MaxStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		this.mStepLength = 1.0f / pStepsPerSecond;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onUpdate(float pSecondsElapsed) {		
		// Queued runnables run before the world steps, so changes they make apply to this step.
		this.mRunnableHandler.onUpdate(pSecondsElapsed);
		// the physics step is capped at mStepLength; connectors still get the real elapsed time
		float stepLength = pSecondsElapsed;
		// A 0.05 s frame at 60 steps per second advances 0.0167 s, so on slow frames the
		// simulation runs slower than real time instead of taking one large step.
		if(pSecondsElapsed >= this.mStepLength) {
			stepLength = this.mStepLength;
		}
		this.mWorld.step(stepLength, this.mVelocityIterations, this.mPositionIterations);
		this.mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
	}
}
