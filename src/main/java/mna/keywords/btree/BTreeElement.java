package mna.keywords.btree;

/**
 * An element that a B-tree orders: Keyword orders and matches by its root.
 */
public interface BTreeElement {

    public boolean lessThan(BTreeElement data);

    /**
     * Goes by root: "networks" equals "network", as KeywordTest checks.
     */
    public boolean equalTo(BTreeElement data);
}
