// Plain stand-in for the hosted Zendesk Chat SDK's chat rating.
package zendesk.chat;

public enum ChatRating {
    GOOD, BAD
}
