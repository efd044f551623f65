/*
 * Casts each model to File and wraps it in a new FileDataFetcher; width, height and options play
 * no part.
 */
package app.fileloader;

import g3.e_2;
import g3.f_2;
import i3.i_2;

import java.io.File;
import java.io.IOException;

public class FileModelLoader implements f_2 {

    @Override
    public i_2 a(Object model, int width, int height, e_2 options) throws IOException {
        File each = (File) model;
        return new FileDataFetcher(each);
    }

    @Override
    public boolean b(Object model, e_2 options) throws IOException {
        File each = (File) model;
        // Returns true for any File model; a model that is not a File throws ClassCastException at
        // the cast above.
        return true;
    }
}
