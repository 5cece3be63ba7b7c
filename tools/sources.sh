#!/usr/bin/env bash
# Runs in generate-sources: copies src/main/java and stubs/ into target/build-src, less the files that
# the pom's not.yet.building list names (one path a line, relative to the project), so that kotlinc and
# javac, which both read target/build-src, leave them out.
set -euo pipefail
OUT=target/build-src
rm -rf "$OUT"; mkdir -p "$OUT"
for root in src/main/java stubs; do
  if [ -d "$root" ]; then cp -rp "$root"/. "$OUT"/; fi
done
left=0
for f in ${1:-}; do
  rel=${f#src/main/java/}; rel=${rel#stubs/}
  if [ -f "$OUT/$rel" ]; then rm "$OUT/$rel"; left=$((left+1)); fi
done
echo "build-sources: $(find "$OUT" -type f | wc -l) files, $left left out (not.yet.building)"
