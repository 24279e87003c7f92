package org.anddev.andengine.audio.sound;

/** Stand-in for AndEngine GLES1's SoundManager: there is no audio device to manage here. */
public class SoundManager {
}
