// Stand-in for the SVGA player SVGAVideoEntity: a decoded .svga movie's frame rate and frame count,
// read from the file (2.x: zlib-deflated protobuf MovieEntity; 1.x: zip with movie.binary or movie.spec JSON).
// Images and sprites are not decoded.
package com.opensource.svgaplayer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.json.JSONObject;

public class SVGAVideoEntity {
    public final int fps, frames;

    private SVGAVideoEntity(int fps, int frames) throws IOException {
        if (frames <= 0) throw new IOException("svga movie has no frames");
        this.fps = fps > 0 ? fps : 20;
        this.frames = frames;
    }

    static SVGAVideoEntity decode(byte[] data) throws Exception {
        if (data.length > 3 && data[0] == 'P' && data[1] == 'K' && data[2] == 3 && data[3] == 4) {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    // The first zip entry whose name ends in movie.binary or movie.spec decides
                    // the result here, while the SVGA parser reads movie.binary in preference to
                    // movie.spec when both are present.
                    if (e.getName().endsWith("movie.binary")) return fromProto(readAll(zip));
                    if (e.getName().endsWith("movie.spec")) {
                        JSONObject movie = new JSONObject(new String(readAll(zip), "UTF-8")).getJSONObject("movie");
                        return new SVGAVideoEntity(movie.optInt("fps"), movie.optInt("frames"));
                    }
                }
            }
            throw new IOException("no movie in svga zip");
        }
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buf);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) throw new IOException("bad svga data");
            out.write(buf, 0, n);
        }
        inflater.end();
        return fromProto(out.toByteArray());
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static SVGAVideoEntity fromProto(byte[] b) throws IOException {
        int[] pos = {0};
        while (pos[0] < b.length) {
            long tag = varint(b, pos);
            if (tag >>> 3 == 2 && (tag & 7) == 2) {
                int end = (int) varint(b, pos) + pos[0];
                int fps = 0, frames = 0;
                while (pos[0] < end) {
                    long t = varint(b, pos);
                    int field = (int) (t >>> 3);
                    if ((t & 7) == 0) {
                        long v = varint(b, pos);
                        if (field == 3) fps = (int) v;
                        if (field == 4) frames = (int) v;
                    } else {
                        skip(b, pos, t);
                    }
                }
                return new SVGAVideoEntity(fps, frames);
            }
            skip(b, pos, tag);
        }
        throw new IOException("svga movie has no params");
    }

    private static long varint(byte[] b, int[] pos) throws IOException {
        long v = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= b.length) throw new IOException("truncated svga data");
            int x = b[pos[0]++];
            v |= (long) (x & 0x7f) << shift;
            if ((x & 0x80) == 0) return v;
        }
        throw new IOException("bad varint");
    }

    private static void skip(byte[] b, int[] pos, long tag) throws IOException {
        switch ((int) (tag & 7)) {
            case 0: varint(b, pos); break;
            case 1: pos[0] += 8; break;
            case 2: {
                int len = (int) varint(b, pos);
                pos[0] += len;
                break;
            }
            case 5: pos[0] += 4; break;
            default: throw new IOException("bad wire type");
        }
        if (pos[0] > b.length) throw new IOException("truncated svga data");
    }
}
