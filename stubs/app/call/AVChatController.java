// Stand-in for the audio/video call engine's controller: no media flows here; it only keeps
// whether a call is up and why it was hung up.
package app.call;

public class AVChatController {
  public boolean inCall = true;
  public int hangUpReason = -1;

  public void hangUp(int reason) {
    inCall = false;
    hangUpReason = reason;
  }
}
