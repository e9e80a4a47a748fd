// Part of the stand-in backend: the document reader behind kyc/ocrVerification (OCR stands in for a
// recognition service that can't be had). Documents are read from their pixels in one plain 5x7 block
// font: a dark square marks the top-left corner and gives the size of a font dot; below it come the
// lines of text, six dots a character and ten dots a line. render() prints such a document.
package standin;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DocumentFont {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789: ";
    private static final String[] GLYPHS = {
            ".###.#...##...#######...##...##...#", "####.#...##...#####.#...##...#####.",
            ".###.#...##....#....#....#...#.###.", "####.#...##...##...##...##...#####.",
            "######....#....####.#....#....#####", "######....#....####.#....#....#....",
            ".###.#...##....#.####...##...#.####", "#...##...##...#######...##...##...#",
            ".###...#....#....#....#....#...###.", "..###...#....#....#....#.#..#..##..",
            "#...##..#.#.#..##...#.#..#..#.#...#", "#....#....#....#....#....#....#####",
            "#...###.###.#.##.#.##...##...##...#", "#...##...###..##.#.##..###...##...#",
            ".###.#...##...##...##...##...#.###.", "####.#...##...#####.#....#....#....",
            ".###.#...##...##...##.#.##..#..##.#", "####.#...##...#####.#.#..#..#.#...#",
            ".#####....#.....###.....#....#####.", "#####..#....#....#....#....#....#..",
            "#...##...##...##...##...##...#.###.", "#...##...##...##...##...#.#.#...#..",
            "#...##...##...##.#.##.#.##.#.#.#.#.", "#...##...#.#.#...#...#.#.#...##...#",
            "#...##...#.#.#...#....#....#....#..", "#####....#...#...#...#...#....#####",
            ".###.#...##..###.#.###..##...#.###.", "..#...##....#....#....#....#...###.",
            ".###.#...#....#...#...#...#...#####", "####.....#....#.###.....#....#####.",
            "...#...##..#.#.#..#.#####...#....#.", "######....####.....#....##...#.###.",
            "..##..#...#....####.#...##...#.###.", "#####....#...#...#...#....#....#...",
            ".###.#...##...#.###.#...##...#.###.", ".###.#...##...#.####....#...#..##..",
            "...........#....#.........#....#...", "...................................",
    };

    private DocumentFont() {
    }

    /** The lines printed as a document, dots of [dot] pixels, dark on light. */
    public static BufferedImage render(List<String> lines, int dot) {
        int width = 0;
        for (String l : lines) width = Math.max(width, l.length());
        BufferedImage img = new BufferedImage((4 + 6 * Math.max(width, 4)) * dot, (8 + 10 * lines.size() + 2) * dot, BufferedImage.TYPE_INT_RGB);
        fill(img, 0, 0, img.getWidth(), img.getHeight(), 0xf4efe2);
        fill(img, 2 * dot, 2 * dot, 4 * dot, 4 * dot, 0x101010);
        for (int k = 0; k < lines.size(); k++) {
            String line = lines.get(k).toUpperCase();
            for (int i = 0; i < line.length(); i++) {
                int g = CHARS.indexOf(line.charAt(i));
                if (g < 0) continue;
                for (int r = 0; r < 7; r++) {
                    for (int c = 0; c < 5; c++) {
                        if (GLYPHS[g].charAt(r * 5 + c) == '#') {
                            fill(img, (2 + i * 6 + c) * dot, (8 + k * 10 + r) * dot, dot, dot, 0x101010);
                        }
                    }
                }
            }
        }
        return img;
    }

    /** The text lines of a rendered document; empty when no corner mark is found. */
    public static List<String> read(BufferedImage img) {
        List<String> lines = new ArrayList<>();
        int sx = -1, sy = -1;
        find:
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                if (dark(img, x, y)) {
                    sx = x;
                    sy = y;
                    break find;
                }
            }
        }
        if (sx < 0) return lines;
        int run = 0;
        while (sx + run < img.getWidth() && dark(img, sx + run, sy + 1)) run++;
        double dot = run / 4.0;
        if (dot < 1) return lines;
        for (int k = 0; ; k++) {
            double top = sy + (6 + 10 * k) * dot;
            if (top + 7 * dot > img.getHeight()) break;
            StringBuilder text = new StringBuilder();
            for (int i = 0; ; i++) {
                double left = sx + 6 * i * dot;
                if (left + 5 * dot > img.getWidth()) break;
                StringBuilder cell = new StringBuilder();
                for (int r = 0; r < 7; r++) {
                    for (int c = 0; c < 5; c++) {
                        cell.append(dark(img, (int) (left + (c + 0.5) * dot), (int) (top + (r + 0.5) * dot)) ? '#' : '.');
                    }
                }
                text.append(nearest(cell.toString()));
            }
            String line = text.toString().trim();
            if (line.isEmpty()) break;
            lines.add(line);
        }
        return lines;
    }

    /** "KEY: value" lines as a map (keys upper case). */
    public static Map<String, String> fields(BufferedImage img) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String line : read(img)) {
            int colon = line.indexOf(':');
            if (colon > 0) out.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
        }
        return out;
    }

    private static char nearest(String cell) {
        int best = CHARS.length() - 1, bestDiff = Integer.MAX_VALUE;
        for (int g = 0; g < GLYPHS.length; g++) {
            int diff = 0;
            for (int j = 0; j < 35; j++) if (GLYPHS[g].charAt(j) != cell.charAt(j)) diff++;
            if (diff < bestDiff) {
                bestDiff = diff;
                best = g;
            }
        }
        return CHARS.charAt(best);
    }

    private static boolean dark(BufferedImage img, int x, int y) {
        if (x < 0 || y < 0 || x >= img.getWidth() || y >= img.getHeight()) return false;
        int p = img.getRGB(x, y);
        return ((p >> 16 & 0xff) + (p >> 8 & 0xff) + (p & 0xff)) / 3 < 110;
    }

    private static void fill(BufferedImage img, int x, int y, int w, int h, int rgb) {
        for (int j = y; j < y + h; j++) for (int i = x; i < x + w; i++) img.setRGB(i, j, rgb);
    }
}
