/*
 * Event carrying a status code and the album position it concerns.
 */
package com.draribex.tvfit.model;

public class VideoDownloadEvent {
    public int status;
    public String position;

    public VideoDownloadEvent(int status, String position) {
        this.status = status;
        this.position = position;
    }
}
