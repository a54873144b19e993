/*
 * ORMLite maps each annotated field to a column of the same name, which is why KeywordRulesTest
 * queries by "userId". Renaming a field renames its column.
 */
package dralario.fbreply.DataBase;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A keyword rule: a message that is exactly the keyword (or, when separated, one of its
 * comma-separated parts) is answered with the rule's message. userId 0 holds the rules for
 * everyone.
 */
@DatabaseTable(tableName = "message")
public class Message {
    /**
     * Assigned by the database on create, and 0 until then.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int userId;
    @DatabaseField
    private String keyword;
    @DatabaseField
    private String message;
    /**
     * The keyword is stored whole: KeywordRulesTest shows "hi,yo" kept as typed, with only this
     * flag set.
     */
    @DatabaseField
    private boolean separated;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean getSeparated() {
        return separated;
    }

    public void setSeparated(boolean separated) {
        this.separated = separated;
    }
}
