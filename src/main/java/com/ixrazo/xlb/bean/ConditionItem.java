/*
 * Describes one filter condition as a field name, a comparison operator from a fixed set, and a
 * value, plus three extra string keys that are stored as given.
 */
package com.ixrazo.xlb.bean;

public class ConditionItem {

    public enum ConditionRelation {
        EQUALS("EQUALS"),
        NOT_EQUALS("NOT_EQUALS"),
        CONTAINS("CONTAINS"),
        NOT_CONTAINS("NOT_CONTAINS"),
        IS_NULL("IS_NULL"),
        NOT_NULL("NOT_NULL"),
        GREATER_THAN("GREATER_THAN"),
        GREATER_THAN_OR_EQUALS("GREATER_THAN_OR_EQUALS"),
        LESS_THAN("LESS_THAN"),
        LESS_THAN_OR_EQUALS("LESS_THAN_OR_EQUALS"),
        //for Array
        IN("IN"),
        NOT_IN("NOT_IN"),
        ;

        /**
         * Each constant's value text is identical to its constant name. getValue returns that text
         * typed as Object.
         */
        private final String value;

        ConditionRelation(String value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }

    private String field;
    private ConditionRelation operator;
    private Object value;
    private String xkey;
    private String parent_id;
    private String originKey;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public ConditionRelation getOperator() {
        return operator;
    }

    public void setOperator(ConditionRelation operator) {
        this.operator = operator;
    }

    public Object getValue() {
        return value;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    /**
     * A String argument, or a bare null literal, binds to this overload at compile time because it
     * is more specific. Both overloads store into the same Object field, so getValue returns the
     * value unchanged.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getXkey() {
        return xkey;
    }

    public String getOriginKey() {
        return originKey;
    }

    public void setOriginKey(String originKey) {
        this.originKey = originKey;
    }

    public void setXkey(String xkey) {
        this.xkey = xkey;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
