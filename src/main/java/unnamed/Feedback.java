package unnamed;

/**
 * An exchange-board entry: a demand with its daily figure and the poster's contact.
 */
public class Feedback {

    public String title;
    public String message;
    public int daily;
    public String targetDemand;
    public String contact;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getDaily() {
        return daily;
    }

    public void setDaily(int daily) {
        this.daily = daily;
    }

    public String getTargetDemand() {
        return targetDemand;
    }

    public void setTargetDemand(String targetDemand) {
        this.targetDemand = targetDemand;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
