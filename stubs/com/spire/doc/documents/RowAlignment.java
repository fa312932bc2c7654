/*
 * Stand-in for Spire.Doc for Java, which no registry here serves: how a table lines up on the page.
 */
package com.spire.doc.documents;

public enum RowAlignment {
    Left, Center, Right
}
