/* Stand-in for Agora's camera capture module (sample code, no artifact); only the type is used. */
package io.agora.capture.video.camera;

public class CameraVideoManager {
}
