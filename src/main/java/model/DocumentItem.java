/*
 * Plain holder of a file's display name and absolute path, both fixed once built.
 */
package model;

/** One document file found by DocumentScanner: its file name and full path. */
public class DocumentItem {
    public final String name;
    public final String path;

    public DocumentItem(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
