/*
 * Wraps constructors of newer Android media classes in static methods, so callers get back a
 * performance point or an unconfigured builder.
 */
package com.valritor.escapes

import android.media.AudioTrack
import android.media.MediaCodecInfo
import android.media.metrics.PlaybackMetrics
import android.media.metrics.TrackChangeEvent

// Keeps construction of newer-API media classes out of the callers' own bytecode.
public object MediaApiOutline {
    @JvmStatic
    public fun newPerformancePoint(width: Int, height: Int, frameRate: Int): MediaCodecInfo.VideoCapabilities.PerformancePoint {
        // The arguments pass straight through in width, height, frame-rate order.
        return MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate)
    }

    @JvmStatic
    public fun newAudioTrackBuilder(): AudioTrack.Builder {
        return AudioTrack.Builder()
    }

    @JvmStatic
    public fun m_3() {
    }

    @JvmStatic
    public fun newTrackChangeEventBuilder(trackType: Int): TrackChangeEvent.Builder {
        // The builder keeps trackType, a TrackChangeEvent track-type constant, for the event it
        // builds.
        return TrackChangeEvent.Builder(trackType)
    }

    @JvmStatic
    public fun `m$1`() {
    }

    @JvmStatic
    public fun `m$2`() {
    }

    @JvmStatic
    public fun newPlaybackMetricsBuilder(): PlaybackMetrics.Builder {
        // Callers must set the metrics fields and call build() themselves.
        return PlaybackMetrics.Builder()
    }
}
