/*
 * Runtime exception whose message prefixes the cause when one is given, and whose getCause returns
 * the stored cause.
 */
package app.error;

public class InitException extends RuntimeException {
  public Throwable cause;

  public InitException(String msg, Throwable cause) {
    super(cause != null ? new StringBuffer().append("Exception while initializing ").append(msg).append(": ").append(cause).toString() : msg);
    this.cause = cause;
  }

  @Override
  public Throwable getCause() {
    return cause;
  }
}
