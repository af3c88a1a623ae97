/*
 * Tests a spoken question's round trip through the AI voice socket. The test starts the socket
 * server on the port taken from Constants.AI_SOCKET_URL, collects every byte written to any
 * AudioTrack, and feeds the microphone a constant byte at the real rate of 16-bit mono audio. It
 * records for about 300 ms through WavSendHelper over WebsocketClient, then waits until the socket
 * holds one utterance and at least that many bytes have been played. It checks the question
 * broadcast, whose text gives the duration, and that the played bytes are exactly the recording.
 * ShadowSpeaker makes AudioTrack report playback params as a device would.
 */
package com.TalteVo.web;

import android.content.Intent;
import android.media.AudioTrack;
import android.media.PlaybackParams;

import com.TalteVo.testing.TestSupport;
import com.TalteVo.utils.Constants;
import com.TalteVo.websocket.WavSendHelper;
import com.TalteVo.websocket.WebsocketClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.util.Arrays;
import java.util.List;

import stub.backend.AiVoiceSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A spoken question goes to the AI voice socket; its text comes back as a broadcast and its answer is played. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AiVoiceRoundTripTest.ShadowSpeaker.class)
public class AiVoiceRoundTripTest {
    /** A device's new AudioTrack has default playback params; Robolectric's has none until some are set. */
    @Implements(AudioTrack.class)
    public static class ShadowSpeaker extends ShadowAudioTrack {
        @Implementation
        @Override
        protected PlaybackParams getPlaybackParams() {
            PlaybackParams params = super.getPlaybackParams();
            // When none were set, a fresh PlaybackParams is returned instead of null.
            return params != null ? params : new PlaybackParams();
        }
    }

    @Test
    public void aRecordedQuestionIsSentAndTheAnswerPlayed() throws Exception {
        // The port is read from the app's URL so the app's client connects to this server.
        AiVoiceSocket socket = AiVoiceSocket.start(URI.create(Constants.AI_SOCKET_URL).getPort());
        ByteArrayOutputStream played = new ByteArrayOutputStream();
        ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, data, format) -> {
            // The lock is needed because playback writes from the audio thread while the test
            // thread reads the size and bytes.
            synchronized (played) {
                played.write(data, 0, data.length);
            }
        };
        ShadowAudioTrack.addAudioDataListener(speaker);
        // The microphone: a steady level, delivered at the pace of 44.1 kHz 16-bit mono.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offset, int size, boolean blocking) {
                // Every recorded byte is 0x10, which lets the final check recognise recording
                // bytes.
                Arrays.fill(audioData, offset, offset + size, (byte) 0x10);
                try {
                    // 44100 samples × 2 bytes gives 88200 bytes per second, so a read of 4410
                    // bytes sleeps 50 ms and recording keeps real time.
                    Thread.sleep(size * 1000L / 88200);
                } catch (InterruptedException ignored) {
                }
                return size;
            }
        });
        try {
            WebsocketClient.Companion.getInstance().connect();
            WavSendHelper.Companion.getInstance().startRecording();
            // The recording length is not fixed by this sleep; the exact byte count is read from
            // the socket afterwards.
            Thread.sleep(300);
            WavSendHelper.Companion.getInstance().finishRecording();
            TestSupport.waitUntil(() -> socket.utterances().size() == 1);
            int spoken = socket.utterances().get(0).length;
            TestSupport.waitUntil(() -> { synchronized (played) { return played.size() >= spoken; } });
            List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            Intent question = sent.stream().filter(i -> "com.TalteVo.AI_QUESTION".equals(i.getAction())).findFirst().orElseThrow();
            // The duration is the byte count over 88200 with one decimal, for example 26460 bytes
            // gives 0.3; Locale.ROOT keeps the decimal point a dot.
            assertEquals(String.format(java.util.Locale.ROOT, "语音提问（%.1f 秒）", spoken / 88200.0), question.getStringExtra("question"));
            byte[] answer;
            synchronized (played) {
                answer = played.toByteArray();
            }
            // What is played is the answer file after its 44-byte header: the recording alone.
            assertEquals(spoken, answer.length);
            // Both ends of the played audio are the recording's level, so no header bytes were
            // played.
            assertTrue(answer[answer.length - 1] == 0x10 && answer[0] == 0x10);
        } finally {
            // Cleanup runs even when an assertion fails, so no connection, listener or server is
            // left behind for later tests.
            WebsocketClient.Companion.getInstance().disconnect();
            ShadowAudioTrack.removeAudioDataListener(speaker);
            socket.stop();
        }
    }
}
