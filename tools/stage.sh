#!/bin/bash
# Copies src/main/java into <out>, less the files that README.md's "## Left out" section names:
# each "- `pattern`" line there is a path (or glob) under src/main/java, with the reason after it.
#   stage.sh <readme> <src-java> <out>
set -eu
readme=$1 src=$2 out=$3
shopt -s globstar nullglob
rm -rf "$out"; mkdir -p "$out"
(cd "$src" && cp -r . "$out")
sed -n '/^## Left out/,/^## /p' "$readme" | sed -n 's/^- `\([^`]*\)`.*/\1/p' | while read -r pat; do
  (cd "$out" && for f in $pat; do rm -rf "$f"; done)
done
find "$out" -type d -empty -delete
