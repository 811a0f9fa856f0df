package com.selrivia.ledong.tiyu.bean;

import java.util.List;

/**
 * One registrant in the sign-up form: its index and the form fields filled in for it.
 */
public class Listmes {

    private int id;
    private List<Relation> relations;

    public Listmes(int id, List<Relation> relations) {
        this.id = id;
        this.relations = relations;
    }

    public int getId() {
        return id;
    }

    public List<Relation> getRelations() {
        return relations;
    }

    public void setRelations(List<Relation> relations) {
        this.relations = relations;
    }
}
