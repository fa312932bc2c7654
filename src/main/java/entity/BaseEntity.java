package entity;

import common.LoginInfo;

import java.beans.PropertyChangeSupport;
import java.util.Date;
import java.util.List;

/**
 * Superclass of the entities that carry created and updated stamps. Setters fire through
 * changeSupport, which addUpdateListener watches to stamp the update.
 */
public abstract class BaseEntity {

    protected transient PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    /**
     * Stamps a new record with the current date and the signed-in user, when there is one.
     */
    protected void create() {
        setCreatedDate(new Date());
        setCreatedID(signedInUserID());
    }

    /**
     * Stamps the updated date and ID whenever a property other than these two stamps changes.
     */
    public void addUpdateListener() {
        changeSupport.addPropertyChangeListener(evt -> {
            if (!evt.getPropertyName().equals("updatedID") && !evt.getPropertyName().equals("updatedDate")) {
                setUpdatedDate(new Date());
                setUpdatedID(signedInUserID());
            }
        });
    }

    private static String signedInUserID() {
        return LoginInfo.getUser() != null ? LoginInfo.getUser().getUserID() : null;
    }

    public abstract String getSaveError();

    /**
     * The first entry whose save check fails gives its error; otherwise there is none.
     */
    public String getSaveError(List<? extends BaseEntity> list) {
        for (BaseEntity entity : list) {
            String error = entity.getSaveError();
            if (!error.equals(msgNoError())) {
                return error;
            }
        }
        return msgNoError();
    }

    public String msgValueRequired(String field) {
        return field + " is required.";
    }

    public String msgNoError() {
        return "";
    }

    public double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    public abstract Object getPrimarykey();

    public abstract String getCreatedID();

    public abstract void setCreatedID(String createdID);

    public abstract String getUpdatedID();

    public abstract void setUpdatedID(String updatedID);

    public abstract Date getCreatedDate();

    public abstract void setCreatedDate(Date createdDate);

    public abstract Date getUpdatedDate();

    public abstract void setUpdatedDate(Date updatedDate);
}
