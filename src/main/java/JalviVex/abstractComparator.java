package JalviVex;

/**
 * The order Sort uses: negative when a comes before b in ascending order, so Sort places b first.
 */
interface abstractComparator {

    /**
     * Takes Object so that one Sort serves Integer, String and simplePhrase.
     */
    public int compare(Object a, Object b);
}
