/*
 * Upload response listing each stored file as a FileInfoTO.
 */
package io.fennemex.oversea.customer.data;

import java.util.List;

public class UploadWorkOrderFileResultTO {
    private List<FileInfoTO> fileList;

    public List<FileInfoTO> getFileList() {
        return fileList;
    }
}
