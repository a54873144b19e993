/*
 * ORMLite maps the fields to columns of the same names, and the tests look contacts up by "name".
 * Gson copies every field when a contact is passed between screens.
 */
package dralario.fbreply.DataBase;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A contact whose messages are answered. Id 0 means not stored yet. status turns the contact's
 * replies on; with defualtEnable on, its own message is sent instead of its keyword rules.
 */
@DatabaseTable(tableName = "user")
public class User {
    /**
     * ORMLite's create fills this into the object passed in, and the tests read it back through
     * getId.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String name;
    /**
     * status and defualtEnable are both false for a new contact, as ContactsTest checks.
     */
    @DatabaseField
    private boolean status;
    @DatabaseField
    private boolean defualtEnable;
    @DatabaseField
    private String message;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isDefualtEnable() {
        return defualtEnable;
    }

    public void setDefualtEnable(boolean defualtEnable) {
        this.defualtEnable = defualtEnable;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
