package JalviVex;

/**
 * Holds one public mutable string, starting empty, that callers can reassign.
 */
class NewString {
    public String str = "";
}
