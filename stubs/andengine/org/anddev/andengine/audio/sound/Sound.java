package org.anddev.andengine.audio.sound;

/** Stand-in for AndEngine GLES1's Sound: the device's audio is not rebuilt, so a sound plays nothing. */
public class Sound {
}
