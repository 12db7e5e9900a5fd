/*
 * Robolectric tests that serve a clip through PlayerExample, open a LitePlayer with a Recorder
 * attached, and poll the recorder's log for callback names. With the looper paused, main-thread
 * callbacks wait until something runs the looper, so each check goes through PlayerExample.await
 * with a 10-second limit.
 */
package com.solbevio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import examples.PlayerExample;

/** J58: the player loads a clip as progressive media through its cache and plays it; a bad uri reports the player's error. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LitePlayerTest {

    @Test
    public void playsAClipThroughItsStates() throws Exception {
        String base = PlayerExample.serveClip();
        LitePlayer player = new LitePlayer();
        PlayerExample.Recorder recorder = PlayerExample.open(player);
        player.play(base + "/clip.wav");
        // The recorder's log is the failure message, so a timeout shows which callbacks did
        // arrive.
        assertTrue(recorder.log.toString(), PlayerExample.await(() -> recorder.log.indexOf("onStateReady") >= 0, 10_000));
        // Read only after onStateReady is logged, so the duration comes from the loaded clip.
        assertEquals(1000, player.getPlayer().getDuration());
        assertTrue(recorder.log.toString(), PlayerExample.await(() -> recorder.log.indexOf("onStateEnd") >= 0, 10_000));
    }

    @Test
    public void aMissingClipReportsTheError() throws Exception {
        String base = PlayerExample.serveClip();
        LitePlayer player = new LitePlayer();
        PlayerExample.Recorder recorder = PlayerExample.open(player);
        player.play(base + "/missing.wav");
        // The same served base is used, so the error comes from loading the missing path.
        assertTrue(PlayerExample.await(() -> recorder.log.indexOf("onError") >= 0, 10_000));
    }
}
