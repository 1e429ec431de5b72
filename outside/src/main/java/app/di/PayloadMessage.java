package app.di;

/**
 * Abstract pairing of a message id with its Jb.j_2 payload, which subclasses supply.
 */
public abstract class PayloadMessage {
   public abstract String getMessageId();

   public abstract Jb.j_2 getPayload();
}
